/*
 * Assigns Gson and Application to a PopularRankActivityModel that already exists. injectMembers
 * fetches fresh values from both providers on each call, while the static setters let the factory
 * inject values it has already obtained.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularRankActivityModel_MembersInjector
    implements MembersInjector<PopularRankActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PopularRankActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PopularRankActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PopularRankActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PopularRankActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field writes need package access, so this class must stay in the model's package.
   */
  public static void injectMGson(PopularRankActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Stores whatever value is passed, null included, with no further checks.
   */
  public static void injectMApplication(
      PopularRankActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
