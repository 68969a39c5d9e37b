/*
 * Dagger factory for RcFindFascinatingAdapter. get() creates a new adapter around whatever list
 * the provider returns for that call. create wraps a provider in a factory, and
 * newRcFindFascinatingAdapter builds an adapter from a list passed in.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RcFindFascinatingAdapter_Factory implements Factory<RcFindFascinatingAdapter> {
  private final Provider<List<SourceListBean>> infosProvider;

  public RcFindFascinatingAdapter_Factory(Provider<List<SourceListBean>> infosProvider) {
    this.infosProvider = infosProvider;
  }

  @Override
  public RcFindFascinatingAdapter get() {
    return provideInstance(infosProvider);
  }

  public static RcFindFascinatingAdapter provideInstance(
      Provider<List<SourceListBean>> infosProvider) {
    // Each call creates a new adapter and asks the provider for the list again, so no adapter is
    // reused.
    return new RcFindFascinatingAdapter(infosProvider.get());
  }

  public static RcFindFascinatingAdapter_Factory create(
      Provider<List<SourceListBean>> infosProvider) {
    return new RcFindFascinatingAdapter_Factory(infosProvider);
  }

  public static RcFindFascinatingAdapter newRcFindFascinatingAdapter(
      List<SourceListBean> infos) {
    return new RcFindFascinatingAdapter(infos);
  }
}
