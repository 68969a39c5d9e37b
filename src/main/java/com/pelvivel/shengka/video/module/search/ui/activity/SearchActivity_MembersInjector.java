/*
 * Fills a SearchActivity's injected fields from six Dagger providers: one presenter and five list
 * adapters. The constructor, or create, stores the providers. injectMembers then takes one value
 * from each provider and writes it into the activity. The presenter goes to the base activity's
 * injector, and each adapter goes to its matching static setter. The static setters can also be
 * called on their own to set a single field.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchActivityPresenter;
import com.pelvivel.shengka.video.module.search.ui.adapter.PopularityListAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.RcFindFascinatingAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHistoryAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHotAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.TodyHotVideoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is asked once per injectMembers call. Whether an activity gets a fresh adapter or
 * a shared one depends on how that provider is bound.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchActivityPresenter> mPresenterProvider;

  private final Provider<SearchHotAdapter> searchHotAdapterProvider;

  private final Provider<PopularityListAdapter> popularityListAdapterProvider;

  private final Provider<TodyHotVideoAdapter> todyHotVideoAdapterProvider;

  private final Provider<RcFindFascinatingAdapter> rcFindFascinatingAdapterProvider;

  private final Provider<SearchHistoryAdapter> searchHistoryAdapterProvider;

  public SearchActivity_MembersInjector(
      Provider<SearchActivityPresenter> mPresenterProvider,
      Provider<SearchHotAdapter> searchHotAdapterProvider,
      Provider<PopularityListAdapter> popularityListAdapterProvider,
      Provider<TodyHotVideoAdapter> todyHotVideoAdapterProvider,
      Provider<RcFindFascinatingAdapter> rcFindFascinatingAdapterProvider,
      Provider<SearchHistoryAdapter> searchHistoryAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.searchHotAdapterProvider = searchHotAdapterProvider;
    this.popularityListAdapterProvider = popularityListAdapterProvider;
    this.todyHotVideoAdapterProvider = todyHotVideoAdapterProvider;
    this.rcFindFascinatingAdapterProvider = rcFindFascinatingAdapterProvider;
    this.searchHistoryAdapterProvider = searchHistoryAdapterProvider;
  }

  /**
   * Static factory that only wraps the constructor and takes the same argument order.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<SearchActivityPresenter> mPresenterProvider,
      Provider<SearchHotAdapter> searchHotAdapterProvider,
      Provider<PopularityListAdapter> popularityListAdapterProvider,
      Provider<TodyHotVideoAdapter> todyHotVideoAdapterProvider,
      Provider<RcFindFascinatingAdapter> rcFindFascinatingAdapterProvider,
      Provider<SearchHistoryAdapter> searchHistoryAdapterProvider) {
    return new SearchActivity_MembersInjector(
        mPresenterProvider,
        searchHotAdapterProvider,
        popularityListAdapterProvider,
        todyHotVideoAdapterProvider,
        rcFindFascinatingAdapterProvider,
        searchHistoryAdapterProvider);
  }

  /**
   * The presenter is set first through the base injector, so it is in place before any adapter
   * field. Each get() result is stored as it is, and null is not checked here.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSearchHotAdapter(instance, searchHotAdapterProvider.get());
    injectPopularityListAdapter(instance, popularityListAdapterProvider.get());
    injectTodyHotVideoAdapter(instance, todyHotVideoAdapterProvider.get());
    injectRcFindFascinatingAdapter(instance, rcFindFascinatingAdapterProvider.get());
    injectSearchHistoryAdapter(instance, searchHistoryAdapterProvider.get());
  }

  /**
   * Writes the field directly, so searchHotAdapter in SearchActivity must stay non-private and in
   * this package; the other setters below have the same rule for their fields.
   */
  public static void injectSearchHotAdapter(
      SearchActivity instance, SearchHotAdapter searchHotAdapter) {
    instance.searchHotAdapter = searchHotAdapter;
  }

  public static void injectPopularityListAdapter(
      SearchActivity instance, PopularityListAdapter popularityListAdapter) {
    instance.popularityListAdapter = popularityListAdapter;
  }

  public static void injectTodyHotVideoAdapter(
      SearchActivity instance, TodyHotVideoAdapter todyHotVideoAdapter) {
    instance.todyHotVideoAdapter = todyHotVideoAdapter;
  }

  public static void injectRcFindFascinatingAdapter(
      SearchActivity instance, RcFindFascinatingAdapter rcFindFascinatingAdapter) {
    instance.rcFindFascinatingAdapter = rcFindFascinatingAdapter;
  }

  public static void injectSearchHistoryAdapter(
      SearchActivity instance, SearchHistoryAdapter searchHistoryAdapter) {
    instance.searchHistoryAdapter = searchHistoryAdapter;
  }
}
