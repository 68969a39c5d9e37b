/*
 * Builds CommentActivityPresenter for Dagger in two steps. The constructor receives the model and
 * the view, then the four fields are written through CommentActivityPresenter_MembersInjector's
 * static setters. The factory keeps only providers and calls get() on each of them again for every
 * presenter it builds. Whether the dependencies are shared or fresh therefore depends on those
 * providers, not on this class. newCommentActivityPresenter is the constructor-only route, for
 * callers that set the fields themselves, as DaggerReportActivityComponent does for its own
 * presenter.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.module.message.contract.CommentActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for creating instances of
 * {@link CommentActivityPresenter}
 */
public final class CommentActivityPresenter_Factory implements Factory<CommentActivityPresenter> {
  private final Provider<CommentActivityContract.Model> modelProvider;

  private final Provider<CommentActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RequestManager> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CommentActivityPresenter_Factory(Provider<CommentActivityContract.Model> modelProvider,
      Provider<CommentActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public CommentActivityPresenter get() {
    // Delegates to the static provideInstance, which a caller holding the providers can also use
    // without a factory instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor injection first, then the four fields.
   */
  public static CommentActivityPresenter provideInstance(
      Provider<CommentActivityContract.Model> modelProvider,
      Provider<CommentActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Each presenter costs six provider calls: two for the constructor, then one for each field. A
    // null from any provider is passed through without a check here.
    CommentActivityPresenter instance =
        new CommentActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is set first. If a later provider throws, the half-filled instance is
    // never returned.
    CommentActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommentActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommentActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CommentActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CommentActivityPresenter_Factory create(
      Provider<CommentActivityContract.Model> modelProvider,
      Provider<CommentActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; nothing is built until get().
    return new CommentActivityPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection; the four fields stay null until the
   * MembersInjector sets them.
   */
  public static CommentActivityPresenter newCommentActivityPresenter(
      CommentActivityContract.Model model, CommentActivityContract.View rootView) {
    return new CommentActivityPresenter(model, rootView);
  }
}
