/*
 * Builds SearchTopicFragmentModel objects. get hands its stored providers to provideInstance,
 * which constructs the model with a repository manager and then fills the Gson and Application
 * fields through the members injector's static methods. newSearchTopicFragmentModel runs only the
 * constructor.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTopicFragmentModel_Factory implements Factory<SearchTopicFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchTopicFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchTopicFragmentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor must run first because the fields can be written only on an existing object.
   * Each call asks each of the three providers once, so every get returns a fresh model.
   */
  public static SearchTopicFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SearchTopicFragmentModel instance = new SearchTopicFragmentModel(repositoryManagerProvider.get());
    SearchTopicFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchTopicFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchTopicFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchTopicFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null until the caller injects them.
   */
  public static SearchTopicFragmentModel newSearchTopicFragmentModel(
      IRepositoryManager repositoryManager) {
    return new SearchTopicFragmentModel(repositoryManager);
  }
}
