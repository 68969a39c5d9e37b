/*
 * Dagger factory that builds TodayHotVideoAdapter from a provider of the HotSearchEntry list. get
 * and the static provideInstance share one construction path, while newTodayHotVideoAdapter skips
 * the provider and takes the list directly.
 */
package com.pelvivel.shengka.video.module.search.ui.adapter;

import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class TodayHotVideoAdapter_Factory implements Factory<TodayHotVideoAdapter> {
  private final Provider<List<HotSearchEntry>> infosProvider;

  public TodayHotVideoAdapter_Factory(Provider<List<HotSearchEntry>> infosProvider) {

    this.infosProvider = infosProvider;

  }

  @Override
  public TodayHotVideoAdapter get() {
    return provideInstance(infosProvider);
  }

  /**
   * Calls infosProvider.get() on every use, so each get() returns a new adapter over whatever list
   * the provider hands out at that moment.
   */
  public static TodayHotVideoAdapter provideInstance(Provider<List<HotSearchEntry>> infosProvider) {

    return new TodayHotVideoAdapter(infosProvider.get());

  }

  public static TodayHotVideoAdapter_Factory create(Provider<List<HotSearchEntry>> infosProvider) {

    return new TodayHotVideoAdapter_Factory(infosProvider);

  }

  public static TodayHotVideoAdapter newTodayHotVideoAdapter(List<HotSearchEntry> infos) {

    return new TodayHotVideoAdapter(infos);

  }
}
