/*
 * Injects the presenter into a FansMessageActivity: each injectMembers call takes one presenter
 * from the provider and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvivel.shengka.video.module.message.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.message.presenter.FansActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansMessageActivity_MembersInjector implements MembersInjector<FansMessageActivity> {
  private final Provider<FansActivityPresenter> mPresenterProvider;

  public FansMessageActivity_MembersInjector(Provider<FansActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FansMessageActivity> create(Provider<FansActivityPresenter> mPresenterProvider) {
    return new FansMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FansMessageActivity instance) {
    // The provider is asked once per injected activity, so sharing of presenters depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
