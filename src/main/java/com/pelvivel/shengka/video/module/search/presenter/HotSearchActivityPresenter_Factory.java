/*
 * Builds HotSearchActivityPresenter instances from a model provider, a view provider and an
 * RxErrorHandler provider. get() calls provideInstance, which runs the constructor and then
 * injects the handler field. create returns a new factory over the given providers.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.search.contract.HotSearchActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for creating instances of
 * {@link HotSearchActivityPresenter}
 */
public final class HotSearchActivityPresenter_Factory implements Factory<HotSearchActivityPresenter> {
  private final Provider<HotSearchActivityContract.Model> modelProvider;

  private final Provider<HotSearchActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HotSearchActivityPresenter_Factory(Provider<HotSearchActivityContract.Model> modelProvider, Provider<HotSearchActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public HotSearchActivityPresenter get() {
    // Builds a fresh presenter on every call, and the providers are queried again each time.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static HotSearchActivityPresenter provideInstance(Provider<HotSearchActivityContract.Model> modelProvider, Provider<HotSearchActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    HotSearchActivityPresenter instance = new HotSearchActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set after the constructor returns, so it is still null while the constructor
    // runs.
    HotSearchActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static HotSearchActivityPresenter_Factory create(Provider<HotSearchActivityContract.Model> modelProvider, Provider<HotSearchActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HotSearchActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Calls only the constructor, so the returned presenter has no error handler until one is
   * injected.
   */
  public static HotSearchActivityPresenter newHotSearchActivityPresenter(HotSearchActivityContract.Model model, HotSearchActivityContract.View rootView) {
    return new HotSearchActivityPresenter(model, rootView);
  }
}
