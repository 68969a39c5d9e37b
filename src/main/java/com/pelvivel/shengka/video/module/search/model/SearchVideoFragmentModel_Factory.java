/*
 * Factory for SearchVideoFragmentModel that keeps providers for its constructor argument and its
 * two injected fields. get routes to provideInstance, which constructs the model first. Only
 * afterwards does it set mGson and mApplication through SearchVideoFragmentModel_MembersInjector,
 * because those fields can be written only on an existing object.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchVideoFragmentModel_Factory implements Factory<SearchVideoFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchVideoFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchVideoFragmentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Every call builds a new model and asks each provider once. A provider that throws stops the
   * build before anything is returned, so no half-filled instance reaches the caller.
   */
  public static SearchVideoFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SearchVideoFragmentModel instance = new SearchVideoFragmentModel(repositoryManagerProvider.get());
    SearchVideoFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchVideoFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchVideoFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchVideoFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: the returned model has no Gson or Application until they are injected
   * separately.
   */
  public static SearchVideoFragmentModel newSearchVideoFragmentModel(
      IRepositoryManager repositoryManager) {
    return new SearchVideoFragmentModel(repositoryManager);
  }
}
