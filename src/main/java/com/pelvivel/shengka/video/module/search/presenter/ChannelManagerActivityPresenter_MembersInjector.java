/*
 * Sets the RxErrorHandler field of an existing ChannelManagerActivityPresenter. injectMembers
 * takes a handler from the provider and passes it to the static injectMErrorHandler, which assigns
 * it directly; this works because the field is package-private in the same package.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelManagerActivityPresenter_MembersInjector implements MembersInjector<ChannelManagerActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChannelManagerActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChannelManagerActivityPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChannelManagerActivityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChannelManagerActivityPresenter instance) {
    // Reads the provider on each call, so injecting twice may replace the handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ChannelManagerActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
