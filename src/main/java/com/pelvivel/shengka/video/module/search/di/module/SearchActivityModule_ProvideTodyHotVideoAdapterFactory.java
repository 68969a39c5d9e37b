/*
 * Dagger factory for TodyHotVideoAdapter: get(), provideInstance and
 * proxyProvideTodyHotVideoAdapter form one chain to
 * SearchActivityModule.provideTodyHotVideoAdapter, whose result is checked for null.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.ui.adapter.TodyHotVideoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActivityModule_ProvideTodyHotVideoAdapterFactory implements Factory<TodyHotVideoAdapter> {
  private static final SearchActivityModule_ProvideTodyHotVideoAdapterFactory INSTANCE = new SearchActivityModule_ProvideTodyHotVideoAdapterFactory();

  @Override
  public TodyHotVideoAdapter get() {
    return provideInstance();
  }

  public static TodyHotVideoAdapter provideInstance() {
    return proxyProvideTodyHotVideoAdapter();
  }

  /**
   * Returns the same stateless factory every time, yet callers still get a new adapter from each
   * get(), because nothing is cached.
   */
  public static SearchActivityModule_ProvideTodyHotVideoAdapterFactory create() {
    return INSTANCE;
  }

  public static TodyHotVideoAdapter proxyProvideTodyHotVideoAdapter() {
    return Preconditions.checkNotNull(SearchActivityModule.provideTodyHotVideoAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
