/*
 * Writes a presenter into a BaseFrgt. injectMembers gets one from the provider on every call, and
 * injectMPresenter assigns it. The protected field can be reached here only because this class is
 * in the fragment's package.
 */
package com.agile.frame.frgt;

import com.agile.frame.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector of BaseFrgt: puts the presenter into mPresenter. The screens' own injectors and
 * components call injectMPresenter.
 */
public final class BaseFrgt_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseFrgt<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseFrgt_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFrgt<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseFrgt_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFrgt<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseFrgt<P> instance, P mPresenter) {
    // Any previous presenter is replaced without being destroyed.
    instance.mPresenter = mPresenter;
  }
}
