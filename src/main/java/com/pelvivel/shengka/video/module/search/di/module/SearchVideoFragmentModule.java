/*
 * Binds SearchVideoFragmentContract.Model to SearchVideoFragmentModel, so the graph hands out that
 * model wherever the contract type is injected.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.contract.SearchVideoFragmentContract;
import com.pelvivel.shengka.video.module.search.model.SearchVideoFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchVideoFragmentModule {
    @Binds
    abstract SearchVideoFragmentContract.Model bindHomeFragmentModel(SearchVideoFragmentModel model);
}
