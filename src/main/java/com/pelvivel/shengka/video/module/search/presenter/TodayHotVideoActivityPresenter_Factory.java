/*
 * Dagger Factory for TodayHotVideoActivityPresenter. provideInstance constructs the presenter from
 * the resolved model and view, then stores the resolved RxErrorHandler in its mErrorHandler field
 * through the members injector. The presenter is therefore complete only when provideInstance
 * returns. get delegates to provideInstance, and create just wraps the three providers.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.search.contract.TodayHotVideoActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TodayHotVideoActivityPresenter_Factory
    implements Factory<TodayHotVideoActivityPresenter> {
  private final Provider<TodayHotVideoActivityContract.Model> modelProvider;

  private final Provider<TodayHotVideoActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TodayHotVideoActivityPresenter_Factory(
      Provider<TodayHotVideoActivityContract.Model> modelProvider,
      Provider<TodayHotVideoActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public TodayHotVideoActivityPresenter get() {
    // No instance is cached: each call yields a new presenter built from fresh provider results.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static TodayHotVideoActivityPresenter provideInstance(
      Provider<TodayHotVideoActivityContract.Model> modelProvider,
      Provider<TodayHotVideoActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    TodayHotVideoActivityPresenter instance =
        new TodayHotVideoActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is written after the constructor returns, so the constructor itself cannot use
    // it.
    TodayHotVideoActivityPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static TodayHotVideoActivityPresenter_Factory create(
      Provider<TodayHotVideoActivityContract.Model> modelProvider,
      Provider<TodayHotVideoActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TodayHotVideoActivityPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs the presenter without the error handler; mErrorHandler stays unset until it is
   * injected separately.
   */
  public static TodayHotVideoActivityPresenter newTodayHotVideoActivityPresenter(
      TodayHotVideoActivityContract.Model model, TodayHotVideoActivityContract.View rootView) {
    return new TodayHotVideoActivityPresenter(model, rootView);
  }
}
