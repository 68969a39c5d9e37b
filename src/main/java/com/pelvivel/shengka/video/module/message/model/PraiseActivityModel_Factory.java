/*
 * Creates PraiseActivityModel instances for Dagger. get() obtains the repository manager for the
 * constructor, then assigns the Gson and Application fields through
 * PraiseActivityModel_MembersInjector. Providers are stored once and read on every get(), so each
 * call returns a newly constructed model.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PraiseActivityModel_Factory
    implements Factory<PraiseActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PraiseActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PraiseActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection follows construction, so the constructor cannot depend on mGson or
   * mApplication being set.
   */
  public static PraiseActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PraiseActivityModel instance = new PraiseActivityModel(repositoryManagerProvider.get());
    PraiseActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PraiseActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers in a new factory without resolving them until get() runs.
   */
  public static PraiseActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PraiseActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone; the Gson and Application fields remain null
   * until injected.
   */
  public static PraiseActivityModel newPraiseActivityModel(IRepositoryManager repositoryManager) {
    return new PraiseActivityModel(repositoryManager);
  }
}
