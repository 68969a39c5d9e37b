/*
 * Fills the four injected fields of a CommentActivityPresenter that has already been built.
 * injectMembers asks each stored provider once per call and passes the value to the matching
 * static setter. CommentActivityPresenter_Factory.provideInstance calls the same setters directly
 * after construction. The setters assign without any null check, and they compile only while the
 * fields stay visible to this package.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the package-private injected fields of CommentActivityPresenter.
 */
public final class CommentActivityPresenter_MembersInjector
    implements MembersInjector<CommentActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RequestManager> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CommentActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<CommentActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Same as calling the constructor, typed as the MembersInjector interface.
    return new CommentActivityPresenter_MembersInjector(mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(CommentActivityPresenter instance) {
    // The order matches provideInstance: error handler, application, image loader, app manager.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(CommentActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Overwrites the current value, so injecting again replaces all four fields, including the
    // nulls that onDestroy leaves behind.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CommentActivityPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CommentActivityPresenter instance,
      RequestManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CommentActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
