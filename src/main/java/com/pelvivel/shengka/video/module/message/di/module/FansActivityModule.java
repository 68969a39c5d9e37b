/*
 * Dagger module that maps FansActivityContract.Model to FansActivityModel, so any request for that
 * interface is served by that class.
 */
package com.pelvivel.shengka.video.module.message.di.module;

import com.pelvivel.shengka.video.module.message.contract.FansActivityContract;
import com.pelvivel.shengka.video.module.message.model.FansActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FansActivityModule {
    @Binds
    abstract FansActivityContract.Model bindFansActivityModel(FansActivityModel model);
}
