/*
 * Builds FansActivityPresenter for Dagger: the model and view go to the constructor, then
 * FansActivityPresenter_MembersInjector's static setters write the four fields. Only providers are
 * stored, and get() asks each one again for every new presenter, so the factory itself never
 * caches a presenter or a dependency. newFansActivityPresenter skips the field step and leaves
 * that work to the caller.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.module.message.contract.FansActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for creating instances of
 * {@link FansActivityPresenter}
 */
public final class FansActivityPresenter_Factory implements Factory<FansActivityPresenter> {
  private final Provider<FansActivityContract.Model> modelProvider;

  private final Provider<FansActivityContract.View> rootViewProvider;

  /**
   * Becomes the presenter's mErrorHandler, which both of its requests use to build their
   * subscribers.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RequestManager> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FansActivityPresenter_Factory(Provider<FansActivityContract.Model> modelProvider,
      Provider<FansActivityContract.View> rootViewProvider,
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
  public FansActivityPresenter get() {
    // Delegates to the static provideInstance, so a caller holding the providers can use that
    // method without a factory instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor injection first, then the four fields.
   */
  public static FansActivityPresenter provideInstance(
      Provider<FansActivityContract.Model> modelProvider,
      Provider<FansActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are fetched first. The four fields stay null until the setters below run.
    FansActivityPresenter instance =
        new FansActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // The order here is error handler, application, image loader, app manager. A null from any
    // provider is stored without a check.
    FansActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FansActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FansActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FansActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static FansActivityPresenter_Factory create(
      Provider<FansActivityContract.Model> modelProvider,
      Provider<FansActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; nothing is built until get() is called.
    return new FansActivityPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection; the four fields stay null until the
   * MembersInjector sets them.
   */
  public static FansActivityPresenter newFansActivityPresenter(
      FansActivityContract.Model model, FansActivityContract.View rootView) {
    return new FansActivityPresenter(model, rootView);
  }
}
