/*
 * Declares the channel fragment's bindings: ChannelFragmentModel serves as
 * ChannelFragmentContract.Model, and a SearchHotAdapter is supplied with a new empty list.
 */
package com.pelvivel.shengka.video.module.channel.di.module;

import com.pelvivel.shengka.video.module.channel.contract.ChannelFragmentContract;
import com.pelvivel.shengka.video.module.channel.model.ChannelFragmentModel;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHotAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public abstract class ChannelFragmentModule {

  @Provides
  public static SearchHotAdapter provideSearchHotAdapter() {
    // The method has no scope annotation, so each request for the adapter builds a new one with
    // its own list.
    return new SearchHotAdapter(new ArrayList<>());
  }



  @Binds
  abstract ChannelFragmentContract.Model bindInformationSteamFragmentModel(ChannelFragmentModel model);

}
