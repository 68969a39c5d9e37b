/*
 * Creates ChannelFragmentPersenter objects for Dagger. The presenter takes its model and view
 * through the constructor and its RxErrorHandler through a field, and this factory sets them in
 * that order. get() delegates to provideInstance, which reads one value from each provider on
 * every call, so every get() yields a new presenter.
 */
package com.pelvivel.shengka.video.module.channel.presenter;

import com.pelvivel.shengka.video.module.channel.contract.ChannelFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelFragmentPersenter_Factory implements Factory<ChannelFragmentPersenter> {
  private final Provider<ChannelFragmentContract.Model> modelProvider;

  private final Provider<ChannelFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChannelFragmentPersenter_Factory(
      Provider<ChannelFragmentContract.Model> modelProvider,
      Provider<ChannelFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChannelFragmentPersenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChannelFragmentPersenter provideInstance(
      Provider<ChannelFragmentContract.Model> modelProvider,
      Provider<ChannelFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs first because the error-handler field can only be set on an existing
    // object. The presenter must therefore not use mErrorHandler inside its constructor, where it
    // is still null.
    ChannelFragmentPersenter instance =
        new ChannelFragmentPersenter(modelProvider.get(), rootViewProvider.get());
    ChannelFragmentPersenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChannelFragmentPersenter_Factory create(
      Provider<ChannelFragmentContract.Model> modelProvider,
      Provider<ChannelFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChannelFragmentPersenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds with only the model and view, leaving mErrorHandler null unless a caller injects it
   * afterwards.
   */
  public static ChannelFragmentPersenter newChannelFragmentPersenter(
      ChannelFragmentContract.Model model, ChannelFragmentContract.View rootView) {
    return new ChannelFragmentPersenter(model, rootView);
  }
}
