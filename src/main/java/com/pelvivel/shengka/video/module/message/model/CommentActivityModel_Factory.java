/*
 * Creates CommentActivityModel instances for Dagger. get() resolves the repository manager for the
 * constructor, then fills the Gson and Application fields through the members injector's static
 * setters. The three providers are stored once and read again on every get(), so each call builds
 * a new model.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentActivityModel_Factory
    implements Factory<CommentActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommentActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Fields are injected only after the constructor returns, so the model's constructor cannot rely
   * on mGson or mApplication.
   */
  public static CommentActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommentActivityModel instance =
        new CommentActivityModel(repositoryManagerProvider.get());
    CommentActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommentActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers in a factory without resolving any of them until get() is called.
   */
  public static CommentActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommentActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses constructor injection only, so the returned model's Gson and Application fields stay null
   * until they are injected separately.
   */
  public static CommentActivityModel newCommentActivityModel(IRepositoryManager repositoryManager) {
    return new CommentActivityModel(repositoryManager);
  }
}
