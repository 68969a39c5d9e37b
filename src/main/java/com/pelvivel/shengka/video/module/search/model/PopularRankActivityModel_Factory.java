/*
 * Provides PopularRankActivityModel instances for Dagger. get forwards its three providers to
 * provideInstance, which calls the constructor with the repository manager and then fills the Gson
 * and Application fields via the members injector. No instance is cached here, so every get
 * creates a new model and reads each provider once.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularRankActivityModel_Factory implements Factory<PopularRankActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PopularRankActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PopularRankActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PopularRankActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its fields can be assigned, so field injection follows
    // construction and those fields are null inside the constructor.
    PopularRankActivityModel instance =
        new PopularRankActivityModel(repositoryManagerProvider.get());
    PopularRankActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PopularRankActivityModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static PopularRankActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PopularRankActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips member injection entirely, so a model made here keeps null Gson and Application fields
   * unless something sets them.
   */
  public static PopularRankActivityModel newPopularRankActivityModel(
      IRepositoryManager repositoryManager) {
    return new PopularRankActivityModel(repositoryManager);
  }
}
