/*
 * Produces SearchTopicFragmentPresenter objects, pairing a SearchResultActivityContract model with
 * a SearchTopicFragmentContract view. provideInstance builds the presenter from the model and view
 * providers and then fills mErrorHandler through SearchTopicFragmentPresenter_MembersInjector.
 * get() delegates to it with the providers stored at construction. newSearchTopicFragmentPresenter
 * skips the handler step.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;
import com.pelvivel.shengka.video.module.search.contract.SearchTopicFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchTopicFragmentPresenter_Factory implements Factory<SearchTopicFragmentPresenter> {
  // The model type comes from the search result contract rather than a topic-specific one,
  // matching the presenter's constructor.
  private final Provider<SearchResultActivityContract.Model> modelProvider;

  private final Provider<SearchTopicFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchTopicFragmentPresenter_Factory(
      Provider<SearchResultActivityContract.Model> modelProvider,
      Provider<SearchTopicFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  // Every call builds a new presenter and asks each provider again.
  @Override
  public SearchTopicFragmentPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SearchTopicFragmentPresenter provideInstance(
      Provider<SearchResultActivityContract.Model> modelProvider,
      Provider<SearchTopicFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction must come first; the error handler is a field set on the finished instance.
    SearchTopicFragmentPresenter instance = new SearchTopicFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    SearchTopicFragmentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SearchTopicFragmentPresenter_Factory create(
      Provider<SearchResultActivityContract.Model> modelProvider,
      Provider<SearchTopicFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchTopicFragmentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  // Returns a presenter whose mErrorHandler stays unset until someone injects it.
  public static SearchTopicFragmentPresenter newSearchTopicFragmentPresenter(
      SearchResultActivityContract.Model model, SearchTopicFragmentContract.View rootView) {
    return new SearchTopicFragmentPresenter(model, rootView);
  }
}
