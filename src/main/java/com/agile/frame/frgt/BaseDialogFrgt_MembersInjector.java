/*
 * Sets a BaseDialogFrgt's presenter. Each injectMembers call takes a new value from the provider
 * and passes it to the static injectMPresenter, which any caller that already holds a presenter
 * can use directly. The assignment relies on the dialog fragment's protected field and this class
 * being in the same package.
 */
package com.agile.frame.frgt;

import com.agile.frame.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector of BaseDialogFrgt: puts the presenter into mPresenter. The screens' own injectors and
 * components call injectMPresenter.
 */
public final class BaseDialogFrgt_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseDialogFrgt<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseDialogFrgt_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseDialogFrgt<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseDialogFrgt_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFrgt<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseDialogFrgt<P> instance, P mPresenter) {
    // Overwrites any earlier presenter; the dialog's onDestroy destroys and clears whatever is
    // stored here.
    instance.mPresenter = mPresenter;
  }
}
