/*
 * Supplies PublishVideoPresenter instances for injection from a model provider, a view provider
 * and an error handler provider. Construction uses the first two, and the third fills the
 * presenter's field afterwards through PublishVideoPresenter_MembersInjector. The component shown
 * in this document uses newPublishVideoPresenter and does its own field injection.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.presenter;

import com.pelvivel.shengka.video.module.home.publishvideo.mvp.contract.PublishVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new PublishVideoPresenter on every get() call; nothing is shared between calls.
 */
public final class PublishVideoPresenter_Factory implements Factory<PublishVideoPresenter> {
  /**
   * The factory only stores these providers, and each one is read once per get().
   */
  private final Provider<PublishVideoContract.Model> modelProvider;

  private final Provider<PublishVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PublishVideoPresenter_Factory(
      Provider<PublishVideoContract.Model> modelProvider,
      Provider<PublishVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PublishVideoPresenter get() {
    // The instance method and the static method share one build path.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PublishVideoPresenter provideInstance(
      Provider<PublishVideoContract.Model> modelProvider,
      Provider<PublishVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor takes only the model and the view; the error handler cannot be passed this
    // way.
    PublishVideoPresenter instance =
        new PublishVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Injecting after construction leaves mErrorHandler null until this line runs.
    PublishVideoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PublishVideoPresenter_Factory create(
      Provider<PublishVideoContract.Model> modelProvider,
      Provider<PublishVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PublishVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter without mErrorHandler. It must be injected before any request method is
   * called.
   */
  public static PublishVideoPresenter newPublishVideoPresenter(
      PublishVideoContract.Model model, PublishVideoContract.View rootView) {
    return new PublishVideoPresenter(model, rootView);
  }
}
