/*
 * Sets the package-visible mErrorHandler field of a SearchActivityPresenter after it has been
 * built. injectMembers takes a fresh value from the provider on each call.
 * SearchActivityPresenter_Factory.provideInstance also uses the static injectMErrorHandler,
 * passing a handler it fetched itself.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivityPresenter_MembersInjector implements MembersInjector<SearchActivityPresenter> {
  // Read on every injectMembers call; its value is not stored here.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SearchActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchActivityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SearchActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SearchActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
