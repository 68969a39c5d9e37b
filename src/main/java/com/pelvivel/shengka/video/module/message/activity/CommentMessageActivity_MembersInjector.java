/*
 * Injects the presenter into a CommentMessageActivity: each injectMembers call takes one presenter
 * from the provider and hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvivel.shengka.video.module.message.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.message.presenter.CommentActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentMessageActivity_MembersInjector implements MembersInjector<CommentMessageActivity> {
  private final Provider<CommentActivityPresenter> mPresenterProvider;

  public CommentMessageActivity_MembersInjector(Provider<CommentActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentMessageActivity> create(Provider<CommentActivityPresenter> mPresenterProvider) {
    return new CommentMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentMessageActivity instance) {
    // get() is called once per injected activity, so whether activities share a presenter depends
    // on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
