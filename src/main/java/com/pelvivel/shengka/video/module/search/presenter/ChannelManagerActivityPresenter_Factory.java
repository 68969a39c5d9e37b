/*
 * Builds ChannelManagerActivityPresenter instances from three providers. get() delegates to
 * provideInstance, which constructs the presenter with the model and view, then sets mErrorHandler
 * through the members injector. create wraps the providers in a new factory.
 * newChannelManagerActivityPresenter only calls the constructor, so its result keeps a null error
 * handler until it is injected separately.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.channel.contract.ChannelManagerActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for creating instances of
 * {@link ChannelManagerActivityPresenter}
 */
public final class ChannelManagerActivityPresenter_Factory implements Factory<ChannelManagerActivityPresenter> {
  private final Provider<ChannelManagerActivityContract.Model> modelProvider;

  private final Provider<ChannelManagerActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChannelManagerActivityPresenter_Factory(Provider<ChannelManagerActivityContract.Model> modelProvider, Provider<ChannelManagerActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChannelManagerActivityPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChannelManagerActivityPresenter provideInstance(Provider<ChannelManagerActivityContract.Model> modelProvider, Provider<ChannelManagerActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    ChannelManagerActivityPresenter instance = new ChannelManagerActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Must come after construction, because the handler is a field and not a constructor argument.
    ChannelManagerActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChannelManagerActivityPresenter_Factory create(Provider<ChannelManagerActivityContract.Model> modelProvider, Provider<ChannelManagerActivityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChannelManagerActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChannelManagerActivityPresenter newChannelManagerActivityPresenter(ChannelManagerActivityContract.Model model, ChannelManagerActivityContract.View rootView) {
    return new ChannelManagerActivityPresenter(model, rootView);
  }
}
