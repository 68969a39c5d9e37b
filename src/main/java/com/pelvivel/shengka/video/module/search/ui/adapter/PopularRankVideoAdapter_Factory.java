/*
 * Dagger factory for PopularRankVideoAdapter. get() builds a new adapter around the list the
 * provider returns at that moment. create wraps a provider in a factory, and
 * newPopularRankVideoAdapter builds an adapter from a list passed in.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PopularRankVideoAdapter_Factory implements Factory<PopularRankVideoAdapter> {
  private final Provider<List<PopularRankEntity>> infosProvider;

  public PopularRankVideoAdapter_Factory(Provider<List<PopularRankEntity>> infosProvider) {
    this.infosProvider = infosProvider;
  }

  @Override
  public PopularRankVideoAdapter get() {
    return provideInstance(infosProvider);
  }

  public static PopularRankVideoAdapter provideInstance(
      Provider<List<PopularRankEntity>> infosProvider) {
    // There is no caching: every call creates a new adapter and fetches the list from the provider
    // again.
    return new PopularRankVideoAdapter(infosProvider.get());
  }

  public static PopularRankVideoAdapter_Factory create(
      Provider<List<PopularRankEntity>> infosProvider) {
    return new PopularRankVideoAdapter_Factory(infosProvider);
  }

  public static PopularRankVideoAdapter newPopularRankVideoAdapter(List<PopularRankEntity> infos) {
    return new PopularRankVideoAdapter(infos);
  }
}
