/*
 * Fills the error handler field of a HomeFragmentPresenter that already exists. injectMembers
 * takes the value from a stored provider, while the static injectMErrorHandler takes it as an
 * argument and is the path the factory uses.
 */
package com.pelvivel.shengka.video.module.home.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes mErrorHandler straight into the package-visible field of an existing presenter.
 */
public final class HomeFragmentPresenter_MembersInjector implements MembersInjector<HomeFragmentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HomeFragmentPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<HomeFragmentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HomeFragmentPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(HomeFragmentPresenter instance) {
    // The provider is asked again on every call rather than once at construction.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      HomeFragmentPresenter instance, RxErrorHandler mErrorHandler) {
    // No check is made here, so whatever value is passed, null included, is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }
}
