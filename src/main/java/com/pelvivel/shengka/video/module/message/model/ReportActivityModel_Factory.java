/*
 * Builds ReportActivityModel objects for Dagger. The repository manager goes in through the
 * constructor, and the Gson and Application are then written into the model by its
 * MembersInjector. The factory keeps only providers, so nothing is resolved until get() or
 * provideInstance() runs.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() returns a newly built ReportActivityModel.
 */
public final class ReportActivityModel_Factory
    implements Factory<ReportActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReportActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ReportActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ReportActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the two field writes below, so it sees neither the Gson nor the
    // Application.
    ReportActivityModel instance = new ReportActivityModel(repositoryManagerProvider.get());
    ReportActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ReportActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; none of them is asked for a value here.
   */
  public static ReportActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ReportActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Takes the repository manager alone and does no field injection, so the Gson and Application
   * fields are left for a later MembersInjector call.
   */
  public static ReportActivityModel newReportActivityModel(IRepositoryManager repositoryManager) {
    return new ReportActivityModel(repositoryManager);
  }
}
