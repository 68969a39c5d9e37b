/*
 * Supplies ChannelVideoPresenter instances to Dagger. It calls the two-argument constructor with
 * values from the model and view providers, then assigns the RxErrorHandler field through
 * ChannelVideoPresenter_MembersInjector before handing the object out. The providers are read on
 * every get(), so the presenter is new each time, while whether the model and view are shared
 * depends on how those providers are scoped.
 */
package com.pelvivel.shengka.video.module.channel.presenter;

import com.pelvivel.shengka.video.module.channel.contract.ChannelVideoFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelVideoPresenter_Factory implements Factory<ChannelVideoPresenter> {
  private final Provider<ChannelVideoFragmentContract.Model> modelProvider;

  private final Provider<ChannelVideoFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChannelVideoPresenter_Factory(
      Provider<ChannelVideoFragmentContract.Model> modelProvider,
      Provider<ChannelVideoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChannelVideoPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChannelVideoPresenter provideInstance(
      Provider<ChannelVideoFragmentContract.Model> modelProvider,
      Provider<ChannelVideoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    ChannelVideoPresenter instance =
        new ChannelVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows construction, so code in the presenter's constructor sees
    // mErrorHandler as null; only methods called later can rely on it.
    ChannelVideoPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChannelVideoPresenter_Factory create(
      Provider<ChannelVideoFragmentContract.Model> modelProvider,
      Provider<ChannelVideoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChannelVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips the error handler entirely, so a presenter made this way has a null mErrorHandler.
   */
  public static ChannelVideoPresenter newChannelVideoPresenter(
      ChannelVideoFragmentContract.Model model, ChannelVideoFragmentContract.View rootView) {
    return new ChannelVideoPresenter(model, rootView);
  }
}
