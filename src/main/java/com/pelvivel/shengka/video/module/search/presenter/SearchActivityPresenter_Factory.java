/*
 * Builds SearchActivityPresenter instances from three providers. provideInstance takes a model and
 * a view, calls the @Inject constructor, then sets mErrorHandler through
 * SearchActivityPresenter_MembersInjector, so the handler is not yet set during construction.
 * get() repeats this on every call, giving a fresh presenter each time.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.search.contract.SearchActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivityPresenter_Factory implements Factory<SearchActivityPresenter> {
  private final Provider<SearchActivityContract.Model> modelProvider;

  private final Provider<SearchActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchActivityPresenter_Factory(Provider<SearchActivityContract.Model> modelProvider,
      Provider<SearchActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  // Each call asks every provider again and returns a new presenter; nothing is cached here.
  @Override
  public SearchActivityPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SearchActivityPresenter provideInstance(
      Provider<SearchActivityContract.Model> modelProvider,
      Provider<SearchActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs first and the field is set second, because injectMErrorHandler needs an
    // existing instance.
    SearchActivityPresenter instance = new SearchActivityPresenter(modelProvider.get(), rootViewProvider.get());
    SearchActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SearchActivityPresenter_Factory create(
      Provider<SearchActivityContract.Model> modelProvider,
      Provider<SearchActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  // Builds a presenter without setting mErrorHandler; the caller has to set it, for example with
  // SearchActivityPresenter_MembersInjector.injectMErrorHandler.
  public static SearchActivityPresenter newSearchActivityPresenter(
      SearchActivityContract.Model model, SearchActivityContract.View rootView) {
    return new SearchActivityPresenter(model, rootView);
  }
}
