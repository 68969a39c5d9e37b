/*
 * Creates ReportActivityPresenter objects for Dagger. create() or the constructor stores the six
 * providers without reading them. get() forwards them to provideInstance, which reads the model
 * and view to construct the presenter and then reads the other four to fill its fields through
 * ReportActivityPresenter_MembersInjector. newReportActivityPresenter is the plain constructor
 * call, with no providers involved.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.module.message.contract.ReportActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for creating instances of
 * {@link ReportActivityPresenter}
 */
public final class ReportActivityPresenter_Factory implements Factory<ReportActivityPresenter> {
  /**
   * modelProvider and rootViewProvider feed the constructor; the four providers after them feed
   * only the field setters.
   */
  private final Provider<ReportActivityContract.Model> modelProvider;

  private final Provider<ReportActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RequestManager> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ReportActivityPresenter_Factory(Provider<ReportActivityContract.Model> modelProvider,
      Provider<ReportActivityContract.View> rootViewProvider,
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
  public ReportActivityPresenter get() {
    // Builds a new presenter on every call; nothing is cached, so each caller gets a separate
    // presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor injection first, then the four fields.
   */
  public static ReportActivityPresenter provideInstance(
      Provider<ReportActivityContract.Model> modelProvider,
      Provider<ReportActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs with model and view before any field is set, so code in it would find
    // the four injected fields still null.
    ReportActivityPresenter instance =
        new ReportActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Calling the injector's static setters directly does the same work as injectMembers without
    // creating an injector.
    ReportActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ReportActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ReportActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ReportActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * No provider is asked for a value here, so a provider that throws will only do so inside get().
   */
  public static ReportActivityPresenter_Factory create(
      Provider<ReportActivityContract.Model> modelProvider,
      Provider<ReportActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ReportActivityPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection; the four fields stay null until the
   * MembersInjector sets them.
   */
  public static ReportActivityPresenter newReportActivityPresenter(
      ReportActivityContract.Model model, ReportActivityContract.View rootView) {
    return new ReportActivityPresenter(model, rootView);
  }
}
