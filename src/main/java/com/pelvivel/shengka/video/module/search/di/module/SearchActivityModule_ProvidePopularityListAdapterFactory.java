/*
 * Dagger factory for PopularityListAdapter: get() goes through provideInstance and
 * proxyProvidePopularityListAdapter to SearchActivityModule.providePopularityListAdapter, and the
 * result is checked for null. The factory holds no state, so create() always returns one shared
 * instance.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.ui.adapter.PopularityListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActivityModule_ProvidePopularityListAdapterFactory implements Factory<PopularityListAdapter> {
  private static final SearchActivityModule_ProvidePopularityListAdapterFactory INSTANCE = new SearchActivityModule_ProvidePopularityListAdapterFactory();

  @Override
  public PopularityListAdapter get() {
    return provideInstance();
  }

  public static PopularityListAdapter provideInstance() {
    return proxyProvidePopularityListAdapter();
  }

  public static SearchActivityModule_ProvidePopularityListAdapterFactory create() {
    return INSTANCE;
  }

  /**
   * Throws NullPointerException with the given message if the module method returned null.
   */
  public static PopularityListAdapter proxyProvidePopularityListAdapter() {
    return Preconditions.checkNotNull(SearchActivityModule.providePopularityListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
