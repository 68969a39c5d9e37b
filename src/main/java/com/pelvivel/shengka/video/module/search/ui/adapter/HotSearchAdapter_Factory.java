/*
 * Dagger factory that builds a HotSearchAdapter from a provider of its item list. get() creates a
 * new adapter on each call and asks the provider for the list every time. newHotSearchAdapter
 * skips the provider and uses a list it is given.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class HotSearchAdapter_Factory implements Factory<HotSearchAdapter> {
  private final Provider<List<HotSearchEntry>> infosProvider;

  public HotSearchAdapter_Factory(Provider<List<HotSearchEntry>> infosProvider) {
    this.infosProvider = infosProvider;
  }

  @Override
  public HotSearchAdapter get() {
    return provideInstance(infosProvider);
  }

  public static HotSearchAdapter provideInstance(Provider<List<HotSearchEntry>> infosProvider) {
    // Nothing is cached, so two calls give two adapters; whether they share one list depends on
    // the provider.
    return new HotSearchAdapter(infosProvider.get());
  }

  public static HotSearchAdapter_Factory create(Provider<List<HotSearchEntry>> infosProvider) {
    return new HotSearchAdapter_Factory(infosProvider);
  }

  public static HotSearchAdapter newHotSearchAdapter(List<HotSearchEntry> infos) {
    return new HotSearchAdapter(infos);
  }
}
