/*
 * Binds ChannelVideoFragmentContract.Model to ChannelVideoFragmentModel, so requests for the
 * contract type receive that class, built through its @Inject constructor and field injection.
 */
package com.pelvivel.shengka.video.module.channel.di.module;

import com.pelvivel.shengka.video.module.channel.contract.ChannelVideoFragmentContract;
import com.pelvivel.shengka.video.module.channel.model.ChannelVideoFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChannelVideoFragmentModule {

  @Binds
  abstract ChannelVideoFragmentContract.Model bindInformationSteamFragmentModel(ChannelVideoFragmentModel model);

}
