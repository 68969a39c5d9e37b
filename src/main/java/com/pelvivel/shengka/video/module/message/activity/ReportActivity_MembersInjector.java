package com.pelvivel.shengka.video.module.message.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.message.presenter.ReportActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into the base activity's mPresenter field, taking the value from the provider
 * each time injectMembers runs.
 */
public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ReportActivityPresenter> mPresenterProvider;

  public ReportActivity_MembersInjector(Provider<ReportActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<ReportActivityPresenter> mPresenterProvider) {
    return new ReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // Runs from the component's inject call in setupActivityComponent.
    BaseActivity_MembersInjector.<ReportActivityPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
