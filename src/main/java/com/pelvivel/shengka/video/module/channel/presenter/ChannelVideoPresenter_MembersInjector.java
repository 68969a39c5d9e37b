/*
 * Fills in the RxErrorHandler field of a ChannelVideoPresenter after construction. injectMembers
 * reads its provider on each call, and the static injectMErrorHandler lets the factory pass a
 * handler it already holds.
 */
package com.pelvivel.shengka.video.module.channel.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelVideoPresenter_MembersInjector
    implements MembersInjector<ChannelVideoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChannelVideoPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChannelVideoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChannelVideoPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChannelVideoPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * This is a plain field assignment: a second call replaces the earlier handler, and null is
   * stored as given.
   */
  public static void injectMErrorHandler(
      ChannelVideoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
