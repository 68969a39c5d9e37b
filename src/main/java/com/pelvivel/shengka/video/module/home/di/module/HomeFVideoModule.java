/*
 * Maps the home fragment's Model interface to HomeFragmentModel, so Dagger must be able to build
 * HomeFragmentModel itself, for example through an @Inject constructor.
 */
package com.pelvivel.shengka.video.module.home.di.module;

import com.pelvivel.shengka.video.module.home.contract.HomeFragmentContract;
import com.pelvivel.shengka.video.module.home.model.HomeFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeFVideoModule {
    @Binds
    abstract HomeFragmentContract.Model bindHomeFragmentModel(HomeFragmentModel model);
}
