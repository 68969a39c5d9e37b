/*
 * Stateless Dagger factory that produces RcFindFascinatingAdapter. Each get() calls
 * SearchActivityModule.provideRcFindFascinatingAdapter afresh, so no adapter is cached here.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.ui.adapter.RcFindFascinatingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActivityModule_ProvideRcFindFascinatingAdapterFactory implements Factory<RcFindFascinatingAdapter> {
  /**
   * One shared instance is enough because the factory has no fields beyond this constant, and
   * create() returns it.
   */
  private static final SearchActivityModule_ProvideRcFindFascinatingAdapterFactory INSTANCE = new SearchActivityModule_ProvideRcFindFascinatingAdapterFactory();

  @Override
  public RcFindFascinatingAdapter get() {
    return provideInstance();
  }

  public static RcFindFascinatingAdapter provideInstance() {
    return proxyProvideRcFindFascinatingAdapter();
  }

  public static SearchActivityModule_ProvideRcFindFascinatingAdapterFactory create() {
    return INSTANCE;
  }

  /**
   * The null check turns a null from the module into a NullPointerException that carries this
   * message.
   */
  public static RcFindFascinatingAdapter proxyProvideRcFindFascinatingAdapter() {
    return Preconditions.checkNotNull(SearchActivityModule.provideRcFindFascinatingAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
