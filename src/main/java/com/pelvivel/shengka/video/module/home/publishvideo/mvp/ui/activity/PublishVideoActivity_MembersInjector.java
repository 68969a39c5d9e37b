/*
 * Dagger members injector for PublishVideoActivity. It holds a provider of PublishVideoPresenter,
 * and on each injectMembers call it takes a presenter from the provider and hands it to the base
 * activity injector as mPresenter. create wraps a provider in a new injector.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.presenter.PublishVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishVideoActivity_MembersInjector implements MembersInjector<PublishVideoActivity> {
  private final Provider<PublishVideoPresenter> mPresenterProvider;

  public PublishVideoActivity_MembersInjector(Provider<PublishVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishVideoActivity> create(
      Provider<PublishVideoPresenter> mPresenterProvider) {
    return new PublishVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishVideoActivity instance) {
    // Each call asks the provider again, so the provider's own scope decides whether the presenter
    // instance is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
