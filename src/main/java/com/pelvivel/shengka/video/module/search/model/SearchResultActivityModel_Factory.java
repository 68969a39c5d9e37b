/*
 * Creates SearchResultActivityModel instances for Dagger. get passes the stored providers to
 * provideInstance, which constructs the model with the repository manager and then injects Gson
 * and Application through the members injector's static setters. Nothing is cached, so each get
 * returns a new model and reads all three providers once.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultActivityModel_Factory
    implements Factory<SearchResultActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchResultActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchResultActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SearchResultActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance has to exist before its fields are set, so both injected fields are null during
    // construction.
    SearchResultActivityModel instance =
        new SearchResultActivityModel(repositoryManagerProvider.get());
    SearchResultActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchResultActivityModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers; the first provider read happens in get.
   */
  public static SearchResultActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchResultActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without member injection, so mGson and mApplication stay null.
   */
  public static SearchResultActivityModel newSearchResultActivityModel(
      IRepositoryManager repositoryManager) {
    return new SearchResultActivityModel(repositoryManager);
  }
}
