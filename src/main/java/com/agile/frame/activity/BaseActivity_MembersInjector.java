/*
 * Fills a BaseActivity's presenter field from a Provider. injectMembers asks the provider for one
 * presenter on each call and passes it to the static injectMPresenter, which writes the protected
 * field directly; that works because this class shares BaseActivity's package.
 */
package com.agile.frame.activity;

import com.agile.frame.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector of BaseActivity: puts the presenter into mPresenter. The screens' own injectors
 * and components call injectMPresenter.
 */
public final class BaseActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
    // Replaces any presenter set before; BaseActivity.onDestroy later destroys whichever one is
    // stored here.
    instance.mPresenter = mPresenter;
  }
}
