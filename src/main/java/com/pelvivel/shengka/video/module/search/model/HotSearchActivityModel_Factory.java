/*
 * Builds HotSearchActivityModel instances for Dagger from three providers. get delegates to
 * provideInstance, which constructs the model with the repository manager and then sets the Gson
 * and Application fields through the members injector. Those fields are therefore still null while
 * the constructor runs. Each get call yields a new instance and reads every provider once.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotSearchActivityModel_Factory implements Factory<HotSearchActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HotSearchActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HotSearchActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HotSearchActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the field setters need an existing instance.
    HotSearchActivityModel instance =
        new HotSearchActivityModel(repositoryManagerProvider.get());
    HotSearchActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HotSearchActivityModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is read from them until get is called.
   */
  public static HotSearchActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HotSearchActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without member injection, so mGson and mApplication stay null unless set
   * afterwards.
   */
  public static HotSearchActivityModel newHotSearchActivityModel(
      IRepositoryManager repositoryManager) {
    return new HotSearchActivityModel(repositoryManager);
  }
}
