/*
 * Sets the two field-injected members of HotSearchActivityModel, Gson and Application, on an
 * existing instance. injectMembers reads each provider on every call and delegates to the static
 * setters, which the factory also calls directly after constructing a model.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotSearchActivityModel_MembersInjector
    implements MembersInjector<HotSearchActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HotSearchActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HotSearchActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HotSearchActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HotSearchActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the model's
   * package.
   */
  public static void injectMGson(HotSearchActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Like injectMGson, assigns the value as given, null included.
   */
  public static void injectMApplication(HotSearchActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
