/*
 * Sets the RxErrorHandler field of a SearchVideoFragmentPresenter that already exists.
 * injectMembers resolves the stored provider and passes the result to injectMErrorHandler, the
 * same static setter the factory calls right after constructing the presenter.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchVideoFragmentPresenter_MembersInjector
    implements MembersInjector<SearchVideoFragmentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchVideoFragmentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SearchVideoFragmentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchVideoFragmentPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SearchVideoFragmentPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      SearchVideoFragmentPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.mErrorHandler = mErrorHandler;
  }
}
