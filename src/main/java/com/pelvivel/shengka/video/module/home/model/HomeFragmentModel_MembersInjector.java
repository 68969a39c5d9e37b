/*
 * Sets the mGson and mApplication fields of an existing HomeFragmentModel, either from stored
 * providers through injectMembers or directly through the static setters, which the model factory
 * also calls after construction. Each injectMembers call asks both providers again and overwrites
 * whatever the fields held.
 */
package com.pelvivel.shengka.video.module.home.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentModel_MembersInjector implements MembersInjector<HomeFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeFragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeFragmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeFragmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight into the field, so that field must be reachable from this package.
   */
  public static void injectMGson(HomeFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
