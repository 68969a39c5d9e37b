/*
 * Supplies TodayHotVideoActivity with its presenter through Dagger's MembersInjector interface. It
 * holds a provider of TodayHotVideoActivityPresenter and, on each injectMembers call, takes a
 * presenter from it and hands it to the base activity's injector for the mPresenter field.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.TodayHotVideoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayHotVideoActivity_MembersInjector implements MembersInjector<TodayHotVideoActivity> {
  private final Provider<TodayHotVideoActivityPresenter> mPresenterProvider;

  public TodayHotVideoActivity_MembersInjector(
      Provider<TodayHotVideoActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayHotVideoActivity> create(
      Provider<TodayHotVideoActivityPresenter> mPresenterProvider) {
    return new TodayHotVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayHotVideoActivity instance) {
    // Asks the provider on every call; whether the same instance comes back depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
