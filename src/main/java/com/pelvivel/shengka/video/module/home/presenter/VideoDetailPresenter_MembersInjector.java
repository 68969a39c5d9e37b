/*
 * Sets the error handler field on a VideoDetailPresenter after construction. The stored provider
 * serves injectMembers, and the static injectMErrorHandler lets the factory pass a value directly.
 */
package com.pelvivel.shengka.video.module.home.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes mErrorHandler straight into the package-visible field of an existing presenter.
 */
public final class VideoDetailPresenter_MembersInjector implements MembersInjector<VideoDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VideoDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<VideoDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoDetailPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(VideoDetailPresenter instance) {
    // A fresh provider lookup happens for each presenter injected.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      VideoDetailPresenter instance, RxErrorHandler mErrorHandler) {
    // The value is assigned without any check; a null handler is kept as null.
    instance.mErrorHandler = mErrorHandler;
  }
}
