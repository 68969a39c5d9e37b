/*
 * Maps PopularRankActivityContract.Model to PopularRankActivityModel. @Binds adds no provider
 * code, and Dagger builds PopularRankActivityModel through that class's own binding.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.contract.PopularRankActivityContract;
import com.pelvivel.shengka.video.module.search.model.PopularRankActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PopularRankActivityModule {
    @Binds
    abstract PopularRankActivityContract.Model bindPopularRankActivityModel(PopularRankActivityModel model);
}
