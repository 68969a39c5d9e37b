/*
 * Binds ChannelManagerActivityContract.Model to ChannelManagerActivityModel, so whoever asks for
 * the contract type receives that class, built through its @Inject constructor.
 */
package com.pelvivel.shengka.video.module.channel.di.module;

import com.pelvivel.shengka.video.module.channel.contract.ChannelManagerActivityContract;
import com.pelvivel.shengka.video.module.channel.model.ChannelManagerActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChannelManagerActivityModule {

  @Binds
  abstract ChannelManagerActivityContract.Model bindChannelManagerActivityModel(ChannelManagerActivityModel model);

}
