/*
 * Supplies TopicDetailActivity with its presenter through Dagger's MembersInjector interface. It
 * keeps a provider of TopicDetailPresenter, and each injectMembers call takes a presenter from it
 * and passes it to the base activity's injector for the mPresenter field.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.TopicDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final Provider<TopicDetailPresenter> mPresenterProvider;

  public TopicDetailActivity_MembersInjector(Provider<TopicDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicDetailActivity> create(
      Provider<TopicDetailPresenter> mPresenterProvider) {
    return new TopicDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // Asks the provider on every call; whether the instance is shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
