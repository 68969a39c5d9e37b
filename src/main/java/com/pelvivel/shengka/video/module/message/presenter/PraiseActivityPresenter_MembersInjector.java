/*
 * Injects four framework objects into a PraiseActivityPresenter that already exists. injectMembers
 * pulls one value from each stored provider and hands it to the matching static setter, and
 * PraiseActivityPresenter_Factory uses those setters itself after building the presenter. Because
 * each setter assigns the field directly, the injector must live in the presenter's package.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the package-private injected fields of PraiseActivityPresenter.
 */
public final class PraiseActivityPresenter_MembersInjector
    implements MembersInjector<PraiseActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RequestManager> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PraiseActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns a new injector each time; the providers are only stored, not read.
   */
  public static MembersInjector<PraiseActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PraiseActivityPresenter_MembersInjector(mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The four writes happen in declaration order, and each provider is read once per call.
   * Repeating the call on the same presenter replaces all four fields.
   */
  @Override
  public void injectMembers(PraiseActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The value is stored without checks, null included.
   */
  public static void injectMErrorHandler(PraiseActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PraiseActivityPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PraiseActivityPresenter instance,
      RequestManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PraiseActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
