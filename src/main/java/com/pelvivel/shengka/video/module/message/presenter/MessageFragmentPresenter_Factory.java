/*
 * Builds MessageFragmentPresenter objects for Dagger. get() hands the six stored providers to
 * provideInstance, which builds the presenter from the model and view and then fills its four
 * injected fields through MessageFragmentPresenter_MembersInjector. create() and the constructor
 * only keep the providers, so no dependency is resolved until a presenter is asked for.
 * newMessageFragmentPresenter skips the providers altogether.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.module.message.contract.MessageFrgContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for creating instances of
 * {@link MessageFragmentPresenter}
 */
public final class MessageFragmentPresenter_Factory implements Factory<MessageFragmentPresenter> {
  /**
   * Providers are held instead of values, so each get() reads them again; get() keeps no presenter
   * of its own.
   */
  private final Provider<MessageFrgContract.Model> modelProvider;

  private final Provider<MessageFrgContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RequestManager> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MessageFragmentPresenter_Factory(Provider<MessageFrgContract.Model> modelProvider,
      Provider<MessageFrgContract.View> rootViewProvider,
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
  public MessageFragmentPresenter get() {
    // Every call ends in the new inside provideInstance, so two calls give two different
    // presenters.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor injection first, then the four fields.
   */
  public static MessageFragmentPresenter provideInstance(
      Provider<MessageFrgContract.Model> modelProvider,
      Provider<MessageFrgContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are read first because the constructor needs them. The constructor therefore
    // cannot use the four injected fields, which are still null while it runs.
    MessageFragmentPresenter instance =
        new MessageFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    // These four writes match MessageFragmentPresenter_MembersInjector.injectMembers, but they go
    // through its static methods so that no injector object is built.
    MessageFragmentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MessageFragmentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MessageFragmentPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MessageFragmentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without calling any of them, so a provider that fails only fails when
   * get() runs.
   */
  public static MessageFragmentPresenter_Factory create(
      Provider<MessageFrgContract.Model> modelProvider,
      Provider<MessageFrgContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RequestManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MessageFragmentPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection; the four fields stay null until the
   * MembersInjector sets them.
   */
  public static MessageFragmentPresenter newMessageFragmentPresenter(
      MessageFrgContract.Model model, MessageFrgContract.View rootView) {
    return new MessageFragmentPresenter(model, rootView);
  }
}
