/*
 * Supplies SearchActivity's graph with its model, bound as SearchActivityContract.Model, and five
 * list adapters, each built over a new empty ArrayList. The adapter methods are static and
 * unscoped, so every request gets a separate adapter and list. The generated factories call these
 * methods directly, without any module instance.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.contract.SearchActivityContract;
import com.pelvivel.shengka.video.module.search.model.SearchActivityModel;
import com.pelvivel.shengka.video.module.search.ui.adapter.PopularityListAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.RcFindFascinatingAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHistoryAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHotAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.TodyHotVideoAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public abstract class SearchActivityModule {
    @Binds
    abstract SearchActivityContract.Model bindInformationSteamFragmentModel(SearchActivityModel model);

    /**
     * Returns a new adapter on each call and never null, which the generated factory's null check
     * relies on.
     */
    @Provides
    public static SearchHotAdapter provideSearchHotAdapter(){
        return new SearchHotAdapter(new ArrayList<>());
    }

    @Provides
    public static PopularityListAdapter providePopularityListAdapter(){
        return new PopularityListAdapter(new ArrayList<>());
    }
    @Provides
    public static TodyHotVideoAdapter provideTodyHotVideoAdapter(){
        return new TodyHotVideoAdapter(new ArrayList<>());
    }
    @Provides
    public static RcFindFascinatingAdapter provideRcFindFascinatingAdapter(){
        return new RcFindFascinatingAdapter(new ArrayList<>());
    }
    @Provides
    public static SearchHistoryAdapter provideSearchHistoryAdapter(){
        return new SearchHistoryAdapter(new ArrayList<>());
    }
}
