/*
 * Dagger factory that builds SearchHistoryAdapter by calling
 * SearchActivityModule.provideSearchHistoryAdapter through get, provideInstance and the proxy
 * method, with a null check on the result.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActivityModule_ProvideSearchHistoryAdapterFactory implements Factory<SearchHistoryAdapter> {
  private static final SearchActivityModule_ProvideSearchHistoryAdapterFactory INSTANCE = new SearchActivityModule_ProvideSearchHistoryAdapterFactory();

  @Override
  public SearchHistoryAdapter get() {
    return provideInstance();
  }

  /**
   * Static entry point, so generated code can obtain an adapter without a factory object. Each
   * call yields a new adapter.
   */
  public static SearchHistoryAdapter provideInstance() {
    return proxyProvideSearchHistoryAdapter();
  }

  public static SearchActivityModule_ProvideSearchHistoryAdapterFactory create() {
    return INSTANCE;
  }

  public static SearchHistoryAdapter proxyProvideSearchHistoryAdapter() {
    return Preconditions.checkNotNull(SearchActivityModule.provideSearchHistoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
