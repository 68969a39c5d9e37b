/*
 * Sets four framework objects on a FansActivityPresenter that has already been built: an
 * RxErrorHandler, the Application, the Glide RequestManager and the AppManager. injectMembers
 * reads one value from each provider and writes it through the matching static method, and those
 * static methods can also be called on their own with a value in hand. The writes are plain field
 * assignments, so this class has to sit in the presenter's package.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the package-private injected fields of FansActivityPresenter.
 */
public final class FansActivityPresenter_MembersInjector
    implements MembersInjector<FansActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RequestManager> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FansActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<FansActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FansActivityPresenter_MembersInjector(mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(FansActivityPresenter instance) {
    // Each call asks every provider for a value again, so calling it twice on one presenter may
    // replace the fields with different objects if a provider does not hand back a shared
    // instance.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * There is no null check, so a null argument simply clears the field.
   */
  public static void injectMErrorHandler(FansActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(FansActivityPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(FansActivityPresenter instance,
      RequestManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(FansActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
