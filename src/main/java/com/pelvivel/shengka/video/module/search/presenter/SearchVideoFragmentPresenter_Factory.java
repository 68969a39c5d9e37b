/*
 * Builds SearchVideoFragmentPresenter instances for Dagger. provideInstance resolves the model and
 * view providers for the constructor, then resolves the error-handler provider and stores the
 * result in the presenter's mErrorHandler through the members injector. get calls provideInstance
 * every time, so each request returns a new presenter, and create only keeps the three providers.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.search.contract.SearchVideoFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchVideoFragmentPresenter_Factory
    implements Factory<SearchVideoFragmentPresenter> {
  private final Provider<SearchVideoFragmentContract.Model> modelProvider;

  private final Provider<SearchVideoFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchVideoFragmentPresenter_Factory(
      Provider<SearchVideoFragmentContract.Model> modelProvider,
      Provider<SearchVideoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SearchVideoFragmentPresenter get() {
    // Resolves all three providers afresh on each call.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SearchVideoFragmentPresenter provideInstance(
      Provider<SearchVideoFragmentContract.Model> modelProvider,
      Provider<SearchVideoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    SearchVideoFragmentPresenter instance =
        new SearchVideoFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after construction, so the constructor itself cannot use mErrorHandler.
    SearchVideoFragmentPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SearchVideoFragmentPresenter_Factory create(
      Provider<SearchVideoFragmentContract.Model> modelProvider,
      Provider<SearchVideoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchVideoFragmentPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips the error handler: a presenter built this way has mErrorHandler unset until something
   * injects it.
   */
  public static SearchVideoFragmentPresenter newSearchVideoFragmentPresenter(
      SearchVideoFragmentContract.Model model, SearchVideoFragmentContract.View rootView) {
    return new SearchVideoFragmentPresenter(model, rootView);
  }
}
