/*
 * Feeds SearchTopicFragment's graph with a model bound as SearchResultActivityContract.Model and
 * with a SearchTopicAdapter over a new empty list.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;
import com.pelvivel.shengka.video.module.search.model.SearchResultActivityModel;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchTopicAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public abstract class SearchTopicFragmentModule {
    @Binds
    abstract SearchResultActivityContract.Model bindSearchResultActivityModel(SearchResultActivityModel model);

    @ActivityScope
    @Provides
    public static SearchTopicAdapter provideSearchTopicAdapter(){
        return new SearchTopicAdapter(new ArrayList<>());
    }
}
