/*
 * Produces PraiseActivityPresenter objects for Dagger from six providers. get() passes them to
 * provideInstance, which builds the presenter with the model and view and then writes the error
 * handler, Application, RequestManager and AppManager through the static setters of
 * PraiseActivityPresenter_MembersInjector. Neither the constructor nor create() asks a provider
 * for anything, so all resolving happens on each get() call.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.module.message.contract.PraiseActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for creating instances of
 * {@link PraiseActivityPresenter}
 */
public final class PraiseActivityPresenter_Factory implements Factory<PraiseActivityPresenter> {
  /**
   * Only the first two providers feed the constructor; the other four are for field injection.
   */
  private final Provider<PraiseActivityContract.Model> modelProvider;

  private final Provider<PraiseActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RequestManager> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PraiseActivityPresenter_Factory(Provider<PraiseActivityContract.Model> modelProvider,
      Provider<PraiseActivityContract.View> rootViewProvider,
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
  public PraiseActivityPresenter get() {
    // No instance is remembered between calls, so each get() yields a separate presenter with its
    // own values from the providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor injection first, then the four fields.
   */
  public static PraiseActivityPresenter provideInstance(
      Provider<PraiseActivityContract.Model> modelProvider,
      Provider<PraiseActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Building comes before injection, so during the presenter's constructor the four fields are
    // still null and must not be used there.
    PraiseActivityPresenter instance =
        new PraiseActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters are the static ones of the injector, so the fields are written without creating
    // a PraiseActivityPresenter_MembersInjector object.
    PraiseActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PraiseActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PraiseActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PraiseActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; nothing is read from the providers here.
   */
  public static PraiseActivityPresenter_Factory create(
      Provider<PraiseActivityContract.Model> modelProvider,
      Provider<PraiseActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PraiseActivityPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection; the four fields stay null until the
   * MembersInjector sets them.
   */
  public static PraiseActivityPresenter newPraiseActivityPresenter(
      PraiseActivityContract.Model model, PraiseActivityContract.View rootView) {
    return new PraiseActivityPresenter(model, rootView);
  }
}
