/*
 * Tells the graph to use HotSearchActivityModel wherever HotSearchActivityContract.Model is
 * requested, so Dagger must be able to build HotSearchActivityModel itself.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.contract.HotSearchActivityContract;
import com.pelvivel.shengka.video.module.search.model.HotSearchActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HotSearchActivityModule {
    @Binds
    abstract HotSearchActivityContract.Model bindHotSearchActivityModel(HotSearchActivityModel model);
}
