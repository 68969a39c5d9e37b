/*
 * Builds HomeFragmentModel objects from three providers: the repository manager goes to the
 * constructor, and the Gson and Application values are then written into the new object's fields.
 * get and the static provideInstance share one path, so every call creates a fresh object and asks
 * each provider once; nothing is cached here. create wraps the constructor, and
 * newHomeFragmentModel builds an object without setting the two fields.
 */
package com.pelvivel.shengka.video.module.home.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentModel_Factory implements Factory<HomeFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeFragmentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HomeFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    HomeFragmentModel instance = new HomeFragmentModel(repositoryManagerProvider.get());
    // Field injection happens only after construction, so the HomeFragmentModel constructor cannot
    // yet see mGson or mApplication.
    HomeFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeFragmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HomeFragmentModel newHomeFragmentModel(IRepositoryManager repositoryManager) {
    return new HomeFragmentModel(repositoryManager);
  }
}
