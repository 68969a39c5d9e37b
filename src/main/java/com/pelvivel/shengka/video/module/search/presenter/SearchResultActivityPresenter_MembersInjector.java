/*
 * Injects the RxErrorHandler field of a SearchResultActivityPresenter. injectMembers asks the
 * provider for a handler each time and passes it to the static injectMErrorHandler.
 * SearchResultActivityPresenter_Factory.provideInstance also calls injectMErrorHandler, right
 * after the constructor.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultActivityPresenter_MembersInjector implements MembersInjector<SearchResultActivityPresenter> {
  // Queried once per injectMembers call; no handler is held between calls.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchResultActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SearchResultActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchResultActivityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SearchResultActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  // Writes the field directly, so the field must stay non-private and in this package.
  public static void injectMErrorHandler(SearchResultActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
