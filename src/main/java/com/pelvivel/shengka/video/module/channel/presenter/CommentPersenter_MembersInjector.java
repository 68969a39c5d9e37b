/*
 * Assigns the RxErrorHandler field of a CommentPersenter. injectMembers pulls a handler from the
 * stored provider, while injectMErrorHandler takes one directly, as the factory does.
 */
package com.pelvivel.shengka.video.module.channel.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPersenter_MembersInjector implements MembersInjector<CommentPersenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CommentPersenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CommentPersenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CommentPersenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CommentPersenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Overwrites the field each time it runs, so a later call replaces the handler used by any
   * subscription started afterwards.
   */
  public static void injectMErrorHandler(
      CommentPersenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
