/*
 * Sets the RxErrorHandler field of a TopicDetailPresenter that already exists. injectMembers
 * resolves the stored provider and passes the result to the static injectMErrorHandler, which the
 * factory also calls right after constructing the presenter.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicDetailPresenter_MembersInjector
    implements MembersInjector<TopicDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TopicDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<TopicDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TopicDetailPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(TopicDetailPresenter instance) {
    // Resolved on each call, so repeated injection may assign a different handler if the provider
    // returns one.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      TopicDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
