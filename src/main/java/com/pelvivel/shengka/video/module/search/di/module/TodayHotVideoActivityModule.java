/*
 * Maps TodayHotVideoActivityContract.Model to TodayHotVideoActivityModel. @Binds generates no
 * factory, and Dagger constructs the model class through that class's own binding.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.contract.TodayHotVideoActivityContract;
import com.pelvivel.shengka.video.module.search.model.TodayHotVideoActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TodayHotVideoActivityModule {
    @Binds
    abstract TodayHotVideoActivityContract.Model bindInformationSteamFragmentModel(TodayHotVideoActivityModel model);
}
