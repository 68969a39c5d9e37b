/*
 * Sets the RxErrorHandler field of an already built ChannelFragmentPersenter. It does this either
 * from the stored provider through injectMembers or directly through the static
 * injectMErrorHandler that the factory calls.
 */
package com.pelvivel.shengka.video.module.channel.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelFragmentPersenter_MembersInjector
    implements MembersInjector<ChannelFragmentPersenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChannelFragmentPersenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChannelFragmentPersenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChannelFragmentPersenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChannelFragmentPersenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it overwrites any handler set earlier and stores
   * null as given.
   */
  public static void injectMErrorHandler(
      ChannelFragmentPersenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
