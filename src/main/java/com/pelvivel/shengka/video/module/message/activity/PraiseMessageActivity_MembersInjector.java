/*
 * Dagger members injector that supplies PraiseMessageActivity with a presenter taken from its
 * provider, assigned through the base activity's injector.
 */
package com.pelvivel.shengka.video.module.message.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.message.presenter.PraiseActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PraiseMessageActivity_MembersInjector implements MembersInjector<PraiseMessageActivity> {
  private final Provider<PraiseActivityPresenter> mPresenterProvider;

  public PraiseMessageActivity_MembersInjector(
      Provider<PraiseActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PraiseMessageActivity> create(
      Provider<PraiseActivityPresenter> mPresenterProvider) {
    return new PraiseMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PraiseMessageActivity instance) {
    // Takes a presenter from the provider on each call and stores it as the activity's mPresenter,
    // which initData later calls.
    BaseActivity_MembersInjector.<PraiseActivityPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
