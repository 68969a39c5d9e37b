/*
 * Dagger Factory that builds SearchUserFragmentPresenter from a model provider, a view provider
 * and an error-handler provider. provideInstance passes the model and view to the constructor,
 * then sets mErrorHandler through the members injector, so the presenter gets its error handler
 * only after construction. get builds through provideInstance, and create only stores the three
 * providers for later use.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.search.contract.SearchUserFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchUserFragmentPresenter_Factory implements Factory<SearchUserFragmentPresenter> {
  private final Provider<SearchUserFragmentContract.Model> modelProvider;

  private final Provider<SearchUserFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchUserFragmentPresenter_Factory(
      Provider<SearchUserFragmentContract.Model> modelProvider,
      Provider<SearchUserFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SearchUserFragmentPresenter get() {
    // Each call builds a new presenter and resolves every provider again; nothing is cached.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SearchUserFragmentPresenter provideInstance(
      Provider<SearchUserFragmentContract.Model> modelProvider,
      Provider<SearchUserFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    SearchUserFragmentPresenter instance =
        new SearchUserFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    // Must come after the constructor, because the field belongs to the instance just created.
    SearchUserFragmentPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SearchUserFragmentPresenter_Factory create(
      Provider<SearchUserFragmentContract.Model> modelProvider,
      Provider<SearchUserFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchUserFragmentPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter with the constructor alone and leaves mErrorHandler unset. The caller
   * must inject the handler before the presenter makes a request.
   */
  public static SearchUserFragmentPresenter newSearchUserFragmentPresenter(
      SearchUserFragmentContract.Model model, SearchUserFragmentContract.View rootView) {
    return new SearchUserFragmentPresenter(model, rootView);
  }
}
