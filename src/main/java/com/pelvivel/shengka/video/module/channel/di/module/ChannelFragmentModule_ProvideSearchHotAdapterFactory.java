/*
 * Supplies SearchHotAdapter instances from ChannelFragmentModule. create() always returns the one
 * shared factory INSTANCE. get(), provideInstance() and proxyProvideSearchHotAdapter() all end in
 * the module's static method, so every call yields a new adapter.
 */
package com.pelvivel.shengka.video.module.channel.di.module;

import com.pelvivel.shengka.video.module.search.ui.adapter.SearchHotAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelFragmentModule_ProvideSearchHotAdapterFactory
    implements Factory<SearchHotAdapter> {
  private static final ChannelFragmentModule_ProvideSearchHotAdapterFactory INSTANCE =
      new ChannelFragmentModule_ProvideSearchHotAdapterFactory();

  @Override
  public SearchHotAdapter get() {
    return provideInstance();
  }

  public static SearchHotAdapter provideInstance() {
    return proxyProvideSearchHotAdapter();
  }

  public static ChannelFragmentModule_ProvideSearchHotAdapterFactory create() {
    return INSTANCE;
  }

  public static SearchHotAdapter proxyProvideSearchHotAdapter() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ChannelFragmentModule.provideSearchHotAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
