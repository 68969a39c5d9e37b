/*
 * Creates SearchResultActivityPresenter objects. get() passes the stored model, view and
 * error-handler providers to provideInstance, which calls the constructor with a model and a view
 * and then sets mErrorHandler through SearchResultActivityPresenter_MembersInjector. The static
 * create wraps the three providers in a factory, and newSearchResultActivityPresenter builds a
 * presenter with no error handler set.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultActivityPresenter_Factory implements Factory<SearchResultActivityPresenter> {
  private final Provider<SearchResultActivityContract.Model> modelProvider;

  private final Provider<SearchResultActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchResultActivityPresenter_Factory(
      Provider<SearchResultActivityContract.Model> modelProvider,
      Provider<SearchResultActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  // Not cached: every call fetches from each provider and yields a separate presenter.
  @Override
  public SearchResultActivityPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SearchResultActivityPresenter provideInstance(
      Provider<SearchResultActivityContract.Model> modelProvider,
      Provider<SearchResultActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The handler can only be set once the instance exists, so the constructor never sees it.
    SearchResultActivityPresenter instance = new SearchResultActivityPresenter(modelProvider.get(), rootViewProvider.get());
    SearchResultActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SearchResultActivityPresenter_Factory create(
      Provider<SearchResultActivityContract.Model> modelProvider,
      Provider<SearchResultActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchResultActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  // Leaves mErrorHandler null; callers that use this path have to inject it themselves.
  public static SearchResultActivityPresenter newSearchResultActivityPresenter(
      SearchResultActivityContract.Model model, SearchResultActivityContract.View rootView) {
    return new SearchResultActivityPresenter(model, rootView);
  }
}
