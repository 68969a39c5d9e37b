/*
 * Builds FansActivityModel instances for Dagger. get() takes the repository manager from its
 * provider for the constructor, then sets the Gson and Application fields through
 * FansActivityModel_MembersInjector. Providers are held in final fields and read on every get(),
 * so each call yields a new model.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansActivityModel_Factory
    implements Factory<FansActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FansActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FansActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Order matters here: the constructor runs first, and only then are mGson and mApplication
   * assigned, so they are null while the constructor executes.
   */
  public static FansActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    FansActivityModel instance = new FansActivityModel(repositoryManagerProvider.get());
    FansActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FansActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them; resolution waits for get().
   */
  public static FansActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FansActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone, leaving the field-injected members null.
   */
  public static FansActivityModel newFansActivityModel(IRepositoryManager repositoryManager) {
    return new FansActivityModel(repositoryManager);
  }
}
