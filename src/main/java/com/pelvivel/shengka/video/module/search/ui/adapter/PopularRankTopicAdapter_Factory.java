/*
 * Dagger factory for PopularRankTopicAdapter. get() builds a fresh adapter around whatever list
 * the provider returns at that moment. create wraps a provider in a factory, and
 * newPopularRankTopicAdapter builds an adapter directly from a list it is given.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PopularRankTopicAdapter_Factory implements Factory<PopularRankTopicAdapter> {
  private final Provider<List<PopularRankEntity>> infosProvider;

  public PopularRankTopicAdapter_Factory(Provider<List<PopularRankEntity>> infosProvider) {
    this.infosProvider = infosProvider;
  }

  @Override
  public PopularRankTopicAdapter get() {
    return provideInstance(infosProvider);
  }

  public static PopularRankTopicAdapter provideInstance(
      Provider<List<PopularRankEntity>> infosProvider) {
    // Creates a new adapter on every call with no caching, and fetches the list from the provider
    // again each time.
    return new PopularRankTopicAdapter(infosProvider.get());
  }

  public static PopularRankTopicAdapter_Factory create(
      Provider<List<PopularRankEntity>> infosProvider) {
    return new PopularRankTopicAdapter_Factory(infosProvider);
  }

  public static PopularRankTopicAdapter newPopularRankTopicAdapter(List<PopularRankEntity> infos) {
    return new PopularRankTopicAdapter(infos);
  }
}
