/*
 * Dagger factory for SearchTopicAdapter: get() reaches
 * SearchTopicFragmentModule.provideSearchTopicAdapter through provideInstance and the proxy, and
 * the result is checked for null. It creates a new adapter on every call. The once-per-component
 * reuse from @ActivityScope is applied by the component, not here.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.ui.adapter.SearchTopicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchTopicFragmentModule_ProvideSearchTopicAdapterFactory implements Factory<SearchTopicAdapter> {
  /**
   * A single shared instance, since the factory keeps no state.
   */
  private static final SearchTopicFragmentModule_ProvideSearchTopicAdapterFactory INSTANCE = new SearchTopicFragmentModule_ProvideSearchTopicAdapterFactory();

  @Override
  public SearchTopicAdapter get() {
    return provideInstance();
  }

  public static SearchTopicAdapter provideInstance() {
    return proxyProvideSearchTopicAdapter();
  }

  public static SearchTopicFragmentModule_ProvideSearchTopicAdapterFactory create() {
    return INSTANCE;
  }

  public static SearchTopicAdapter proxyProvideSearchTopicAdapter() {
    return Preconditions.checkNotNull(SearchTopicFragmentModule.provideSearchTopicAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
