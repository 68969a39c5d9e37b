/*
 * Tells Dagger to satisfy SearchUserFragmentContract.Model with SearchUserFragmentModel, which
 * Dagger must itself be able to construct.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.contract.SearchUserFragmentContract;
import com.pelvivel.shengka.video.module.search.model.SearchUserFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchUserFragmentModule {
    @Binds
    abstract SearchUserFragmentContract.Model bindHomeFragmentModel(SearchUserFragmentModel model);
}
