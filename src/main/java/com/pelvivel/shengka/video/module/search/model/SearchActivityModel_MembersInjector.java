/*
 * Sets the Gson and Application fields of an existing SearchActivityModel. injectMembers reads
 * both providers each time it runs and hands the values to the static setters, which the factory's
 * provideInstance also uses directly.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityModel_MembersInjector
    implements MembersInjector<SearchActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SearchActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field as given, which is why the class must live in the model's
   * package.
   */
  public static void injectMGson(SearchActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Null values are stored without complaint.
   */
  public static void injectMApplication(SearchActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
