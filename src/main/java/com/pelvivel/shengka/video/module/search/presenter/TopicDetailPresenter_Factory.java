/*
 * Dagger Factory for TopicDetailPresenter. It resolves the model and view providers to construct
 * the presenter, then resolves the error-handler provider and assigns the result to mErrorHandler
 * through TopicDetailPresenter_MembersInjector. get produces a new presenter on every call, and
 * create stores the providers without resolving them.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.pelvivel.shengka.video.module.search.contract.TopicDetailActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicDetailPresenter_Factory implements Factory<TopicDetailPresenter> {
  private final Provider<TopicDetailActivityContract.Model> modelProvider;

  private final Provider<TopicDetailActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TopicDetailPresenter_Factory(
      Provider<TopicDetailActivityContract.Model> modelProvider,
      Provider<TopicDetailActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public TopicDetailPresenter get() {
    // Each call constructs a new presenter; the providers are asked again every time.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static TopicDetailPresenter provideInstance(
      Provider<TopicDetailActivityContract.Model> modelProvider,
      Provider<TopicDetailActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    TopicDetailPresenter instance =
        new TopicDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Assigned after the constructor returns, so the handler is unavailable inside the
    // constructor.
    TopicDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static TopicDetailPresenter_Factory create(
      Provider<TopicDetailActivityContract.Model> modelProvider,
      Provider<TopicDetailActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TopicDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler has not been set.
   */
  public static TopicDetailPresenter newTopicDetailPresenter(
      TopicDetailActivityContract.Model model, TopicDetailActivityContract.View rootView) {
    return new TopicDetailPresenter(model, rootView);
  }
}
