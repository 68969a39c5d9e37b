/*
 * Sets the Gson and Application fields of an already built ReportActivityModel.
 * ReportActivityModel_Factory.provideInstance calls the static setters right after the
 * constructor. injectMembers takes one value from each stored provider and hands it to those same
 * setters, so both paths write the fields the same way and in the same order.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fields directly, which requires them to stay package-visible in ReportActivityModel.
 */
public final class ReportActivityModel_MembersInjector implements
    MembersInjector<ReportActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReportActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ReportActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ReportActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls both providers every time an instance is injected.
   */
  @Override
  public void injectMembers(ReportActivityModel instance) {
    // Gson is set before Application, so if the application provider throws, the model is left
    // with only mGson set.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ReportActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ReportActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
