/*
 * Sets the mErrorHandler field of a PopularRankActivityPresenter from a Provider of
 * RxErrorHandler. injectMembers fetches one handler from the provider on each call and passes it
 * to the static injectMErrorHandler. Other code can also call injectMErrorHandler directly with a
 * handler it already holds.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopularRankActivityPresenter_MembersInjector implements MembersInjector<PopularRankActivityPresenter> {
  // Asked once per injectMembers call; the handler it returns is not kept here.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PopularRankActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PopularRankActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PopularRankActivityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PopularRankActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(PopularRankActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
