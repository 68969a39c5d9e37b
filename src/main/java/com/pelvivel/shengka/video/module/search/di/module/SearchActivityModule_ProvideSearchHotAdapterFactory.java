/*
 * Dagger factory for SearchHotAdapter with no state: get() delegates to the static chain that ends
 * in SearchActivityModule.provideSearchHotAdapter, and create() reuses one instance.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHotAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActivityModule_ProvideSearchHotAdapterFactory implements Factory<SearchHotAdapter> {
  private static final SearchActivityModule_ProvideSearchHotAdapterFactory INSTANCE = new SearchActivityModule_ProvideSearchHotAdapterFactory();

  @Override
  public SearchHotAdapter get() {
    return provideInstance();
  }

  public static SearchHotAdapter provideInstance() {
    return proxyProvideSearchHotAdapter();
  }

  public static SearchActivityModule_ProvideSearchHotAdapterFactory create() {
    return INSTANCE;
  }

  /**
   * Each call makes a new adapter over an empty list. A null result would raise
   * NullPointerException instead.
   */
  public static SearchHotAdapter proxyProvideSearchHotAdapter() {
    return Preconditions.checkNotNull(SearchActivityModule.provideSearchHotAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
