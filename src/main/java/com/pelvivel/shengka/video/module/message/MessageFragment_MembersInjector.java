/*
 * Supplies a MessageFragment with its presenter. The constructor or create stores a Provider of
 * MessageFragmentPresenter, and each injectMembers call takes an instance from it and passes it,
 * with the fragment, to BaseFrgt_MembersInjector.injectMPresenter, which assigns it.
 */
package com.pelvivel.shengka.video.module.message;

import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.message.presenter.MessageFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageFragmentPresenter> mPresenterProvider;

  public MessageFragment_MembersInjector(
      Provider<MessageFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageFragmentPresenter> mPresenterProvider) {
    return new MessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    BaseFrgt_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
