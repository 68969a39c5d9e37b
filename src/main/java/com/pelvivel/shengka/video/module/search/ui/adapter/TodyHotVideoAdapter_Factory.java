/*
 * Dagger factory that builds TodyHotVideoAdapter from a provider of the SourceListBean list. get
 * and the static provideInstance share one construction path, while newTodyHotVideoAdapter skips
 * the provider and takes the list directly.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class TodyHotVideoAdapter_Factory implements Factory<TodyHotVideoAdapter> {
  private final Provider<List<SourceListBean>> infosProvider;

  public TodyHotVideoAdapter_Factory(Provider<List<SourceListBean>> infosProvider) {

    this.infosProvider = infosProvider;

  }

  @Override
  public TodyHotVideoAdapter get() {
    return provideInstance(infosProvider);
  }

  /**
   * Calls infosProvider.get() on every use, so each get() returns a new adapter over whatever list
   * the provider hands out at that moment.
   */
  public static TodyHotVideoAdapter provideInstance(Provider<List<SourceListBean>> infosProvider) {

    return new TodyHotVideoAdapter(infosProvider.get());

  }

  public static TodyHotVideoAdapter_Factory create(Provider<List<SourceListBean>> infosProvider) {

    return new TodyHotVideoAdapter_Factory(infosProvider);

  }

  public static TodyHotVideoAdapter newTodyHotVideoAdapter(List<SourceListBean> infos) {

    return new TodyHotVideoAdapter(infos);

  }
}
