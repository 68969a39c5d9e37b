/*
 * Fills the injected RxErrorHandler field of a SearchUserFragmentPresenter that already exists.
 * injectMembers resolves the stored provider; the factory calls the static injectMErrorHandler
 * directly with a handler it has already resolved.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchUserFragmentPresenter_MembersInjector
    implements MembersInjector<SearchUserFragmentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchUserFragmentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SearchUserFragmentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchUserFragmentPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SearchUserFragmentPresenter instance) {
    // The provider is asked on every call, so the field gets whatever the provider returns at that
    // moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      SearchUserFragmentPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
