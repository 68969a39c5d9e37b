/*
 * Sets the RxErrorHandler field of a HotSearchActivityPresenter. injectMembers takes a value from
 * the provider, and the static injectMErrorHandler assigns it straight to the package-private
 * field, which the factory also uses.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotSearchActivityPresenter_MembersInjector implements MembersInjector<HotSearchActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HotSearchActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<HotSearchActivityPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HotSearchActivityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(HotSearchActivityPresenter instance) {
    // Each call reads the provider again, so repeated injection may replace the handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(HotSearchActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
