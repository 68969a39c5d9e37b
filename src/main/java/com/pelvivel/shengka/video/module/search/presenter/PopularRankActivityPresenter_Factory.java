/*
 * Builds PopularRankActivityPresenter instances from a model provider, a view provider and an
 * RxErrorHandler provider. get() calls provideInstance, which runs the constructor with the model
 * and view, then assigns the handler through the members injector. create returns a new factory
 * over the given providers.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.search.contract.PopularRankActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for creating instances of
 * {@link PopularRankActivityPresenter}
 */
public final class PopularRankActivityPresenter_Factory implements Factory<PopularRankActivityPresenter> {
  private final Provider<PopularRankActivityContract.Model> modelProvider;

  private final Provider<PopularRankActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PopularRankActivityPresenter_Factory(Provider<PopularRankActivityContract.Model> modelProvider, Provider<PopularRankActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PopularRankActivityPresenter get() {
    // Each call queries the providers again and returns a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PopularRankActivityPresenter provideInstance(Provider<PopularRankActivityContract.Model> modelProvider, Provider<PopularRankActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    PopularRankActivityPresenter instance = new PopularRankActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after construction because the handler is a field, not a constructor argument. A
    // presenter used before this line has a null handler.
    PopularRankActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PopularRankActivityPresenter_Factory create(Provider<PopularRankActivityContract.Model> modelProvider, Provider<PopularRankActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PopularRankActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Calls only the constructor and skips handler injection, so the returned presenter's
   * mErrorHandler stays null unless it is set separately.
   */
  public static PopularRankActivityPresenter newPopularRankActivityPresenter(PopularRankActivityContract.Model model, PopularRankActivityContract.View rootView) {
    return new PopularRankActivityPresenter(model, rootView);
  }
}
