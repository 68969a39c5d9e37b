/*
 * Dagger factory for PopularRankUserAdapter. Each get() creates a new adapter and asks the
 * provider for its list every time. newPopularRankUserAdapter takes a list directly, and create
 * wraps a provider in a factory.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PopularRankUserAdapter_Factory implements Factory<PopularRankUserAdapter> {
  private final Provider<List<PopularRankEntity>> infosProvider;

  public PopularRankUserAdapter_Factory(Provider<List<PopularRankEntity>> infosProvider) {
    this.infosProvider = infosProvider;
  }

  @Override
  public PopularRankUserAdapter get() {
    return provideInstance(infosProvider);
  }

  public static PopularRankUserAdapter provideInstance(
      Provider<List<PopularRankEntity>> infosProvider) {
    // No instance is kept between calls, so each request yields a separate adapter.
    return new PopularRankUserAdapter(infosProvider.get());
  }

  public static PopularRankUserAdapter_Factory create(
      Provider<List<PopularRankEntity>> infosProvider) {
    return new PopularRankUserAdapter_Factory(infosProvider);
  }

  public static PopularRankUserAdapter newPopularRankUserAdapter(List<PopularRankEntity> infos) {
    return new PopularRankUserAdapter(infos);
  }
}
