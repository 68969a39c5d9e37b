/*
 * Writes the injected RxErrorHandler into an existing TodayHotVideoActivityPresenter.
 * injectMembers resolves the held provider and forwards the result to the static
 * injectMErrorHandler, which the factory also calls directly after construction.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TodayHotVideoActivityPresenter_MembersInjector
    implements MembersInjector<TodayHotVideoActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TodayHotVideoActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<TodayHotVideoActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TodayHotVideoActivityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(TodayHotVideoActivityPresenter instance) {
    // The provider is resolved on every call rather than once when the injector is created.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      TodayHotVideoActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
