/*
 * Supplies SearchActivityModel instances for Dagger from providers of the repository manager, Gson
 * and Application. get calls provideInstance, which builds the model through its constructor and
 * then sets the two injected fields with the members injector's static setters. A new instance is
 * made on every get, with each provider read once per instance.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchActivityModel_Factory implements Factory<SearchActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SearchActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection can only follow construction, so mGson and mApplication are unset while the
    // constructor runs.
    SearchActivityModel instance = new SearchActivityModel(repositoryManagerProvider.get());
    SearchActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is read before get.
   */
  public static SearchActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only constructor injection done; the two fields are left null.
   */
  public static SearchActivityModel newSearchActivityModel(IRepositoryManager repositoryManager) {
    return new SearchActivityModel(repositoryManager);
  }
}
