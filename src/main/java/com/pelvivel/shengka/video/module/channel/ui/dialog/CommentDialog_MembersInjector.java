/*
 * Fills the presenter of a CommentDialog: each injectMembers call asks the stored provider for a
 * CommentPersenter and passes it, with the dialog, to
 * BaseDialogFrgt_MembersInjector.injectMPresenter.
 */
package com.pelvivel.shengka.video.module.channel.ui.dialog;

import com.agile.frame.frgt.BaseDialogFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.channel.presenter.CommentPersenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDialog_MembersInjector implements MembersInjector<CommentDialog> {
  private final Provider<CommentPersenter> mPresenterProvider;

  public CommentDialog_MembersInjector(Provider<CommentPersenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor; the provider is only kept here and is
   * read when injectMembers runs.
   */
  public static MembersInjector<CommentDialog> create(
      Provider<CommentPersenter> mPresenterProvider) {
    return new CommentDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentDialog instance) {
    BaseDialogFrgt_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
