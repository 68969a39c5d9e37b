/*
 * Produces CommentPersenter objects. provideInstance builds one from the current model and view
 * provider values, then assigns mErrorHandler through CommentPersenter_MembersInjector. get()
 * calls provideInstance, so each request yields a fresh presenter with its own pageIndex starting
 * at 1. create() only stores the three providers, and newCommentPersenter builds a presenter
 * without the handler.
 */
package com.pelvivel.shengka.video.module.channel.presenter;

import com.pelvivel.shengka.video.module.channel.contract.CommentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPersenter_Factory implements Factory<CommentPersenter> {
  private final Provider<CommentContract.Model> modelProvider;

  private final Provider<CommentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CommentPersenter_Factory(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public CommentPersenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CommentPersenter provideInstance(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    CommentPersenter instance = new CommentPersenter(modelProvider.get(), rootViewProvider.get());
    // Must come after the constructor, because a presenter used before this line would pass a null
    // handler to each ErrorHandleSubscriber it creates.
    CommentPersenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CommentPersenter_Factory create(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CommentPersenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Presenters made here keep mErrorHandler null until injectMErrorHandler is called on them.
   */
  public static CommentPersenter newCommentPersenter(
      CommentContract.Model model, CommentContract.View rootView) {
    return new CommentPersenter(model, rootView);
  }
}
