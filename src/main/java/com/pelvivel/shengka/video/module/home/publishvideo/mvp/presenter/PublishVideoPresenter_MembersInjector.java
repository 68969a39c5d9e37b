/*
 * Writes the error handler into an existing PublishVideoPresenter. injectMembers reads the value
 * from the stored provider, while the static injectMErrorHandler is what the component and the
 * factory call with a value they already hold.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes mErrorHandler straight into the package-visible field of an existing presenter.
 */
public final class PublishVideoPresenter_MembersInjector implements MembersInjector<PublishVideoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PublishVideoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PublishVideoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PublishVideoPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PublishVideoPresenter instance) {
    // The provider is consulted again for each instance passed in.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      PublishVideoPresenter instance, RxErrorHandler mErrorHandler) {
    // The value is written directly to the field without a null check.
    instance.mErrorHandler = mErrorHandler;
  }
}
