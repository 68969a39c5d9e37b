/*
 * Supplies VideoDetailPresenter instances for injection by combining three providers.
 * provideInstance constructs the presenter from the model and view providers and only then fills
 * mErrorHandler through VideoDetailPresenter_MembersInjector. create() packages the providers into
 * a reusable factory, and newVideoDetailPresenter() skips the error handler entirely.
 */
package com.pelvivel.shengka.video.module.home.presenter;

import com.pelvivel.shengka.video.module.home.contract.VideoDetailActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new VideoDetailPresenter on every get() call; nothing is shared between calls.
 */
public final class VideoDetailPresenter_Factory implements Factory<VideoDetailPresenter> {
  /**
   * These providers are only stored here; none is called until get() or provideInstance runs.
   */
  private final Provider<VideoDetailActivityContract.Model> modelProvider;

  private final Provider<VideoDetailActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VideoDetailPresenter_Factory(
      Provider<VideoDetailActivityContract.Model> modelProvider,
      Provider<VideoDetailActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public VideoDetailPresenter get() {
    // Delegates to the static builder, so the instance and static paths construct the presenter in
    // exactly the same order.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static VideoDetailPresenter provideInstance(
      Provider<VideoDetailActivityContract.Model> modelProvider,
      Provider<VideoDetailActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The model is requested before the view, and both are requested before the error handler.
    VideoDetailPresenter instance =
        new VideoDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection comes after construction, so the constructor cannot rely on mErrorHandler
    // being set.
    VideoDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static VideoDetailPresenter_Factory create(
      Provider<VideoDetailActivityContract.Model> modelProvider,
      Provider<VideoDetailActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter without mErrorHandler. It must be injected before any request method is
   * called.
   */
  public static VideoDetailPresenter newVideoDetailPresenter(
      VideoDetailActivityContract.Model model, VideoDetailActivityContract.View rootView) {
    return new VideoDetailPresenter(model, rootView);
  }
}
