/*
 * Dagger factory for PopularityListAdapter. Each get() asks the provider for a list and wraps it
 * in a new adapter. create builds the factory from a provider, and newPopularityListAdapter takes
 * the list directly.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import com.pelvivel.shengka.video.module.search.model.entity.RankList;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PopularityListAdapter_Factory implements Factory<PopularityListAdapter> {
  private final Provider<List<RankList>> infosProvider;

  public PopularityListAdapter_Factory(Provider<List<RankList>> infosProvider) {
    this.infosProvider = infosProvider;
  }

  @Override
  public PopularityListAdapter get() {
    return provideInstance(infosProvider);
  }

  public static PopularityListAdapter provideInstance(Provider<List<RankList>> infosProvider) {
    // Creates a new adapter on every call; nothing is stored in the factory between calls.
    return new PopularityListAdapter(infosProvider.get());
  }

  public static PopularityListAdapter_Factory create(Provider<List<RankList>> infosProvider) {
    return new PopularityListAdapter_Factory(infosProvider);
  }

  public static PopularityListAdapter newPopularityListAdapter(List<RankList> infos) {
    return new PopularityListAdapter(infos);
  }
}
