/*
 * Fills the mErrorHandler field of a SearchTopicFragmentPresenter. injectMembers pulls one handler
 * from the provider per call and routes it through the static injectMErrorHandler.
 * SearchTopicFragmentPresenter_Factory.provideInstance uses the same method after calling the
 * constructor.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchTopicFragmentPresenter_MembersInjector implements MembersInjector<SearchTopicFragmentPresenter> {
  // Asked for a handler on each injectMembers call; nothing is cached.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SearchTopicFragmentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SearchTopicFragmentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SearchTopicFragmentPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SearchTopicFragmentPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  // Assigns the field directly, which only works while the field is visible from this package.
  public static void injectMErrorHandler(SearchTopicFragmentPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
