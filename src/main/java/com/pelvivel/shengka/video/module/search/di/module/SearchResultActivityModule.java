/*
 * Binds SearchResultActivityContract.Model to SearchResultActivityModel, so code that uses the
 * contract receives that model, and Dagger must know how to construct it.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;
import com.pelvivel.shengka.video.module.search.model.SearchResultActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchResultActivityModule {
    @Binds
    abstract SearchResultActivityContract.Model bindInformationSteamFragmentModel(SearchResultActivityModel model);
}
