/*
 * Creates TopicDetailActivityModel instances for Dagger. get() builds a new model from the
 * repository manager provider, then fills mGson and mApplication through the members injector's
 * static methods. The three providers are stored once and queried again on every get(), so each
 * call returns a fresh instance.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicDetailActivityModel_Factory implements Factory<TopicDetailActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TopicDetailActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TopicDetailActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TopicDetailActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before injection because the fields are set on the finished object, so
    // the constructor cannot read mGson or mApplication.
    TopicDetailActivityModel instance =
        new TopicDetailActivityModel(repositoryManagerProvider.get());
    TopicDetailActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TopicDetailActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TopicDetailActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TopicDetailActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the constructor argument only. mGson and mApplication stay null until
   * something injects them.
   */
  public static TopicDetailActivityModel newTopicDetailActivityModel(
      IRepositoryManager repositoryManager) {
    return new TopicDetailActivityModel(repositoryManager);
  }
}
