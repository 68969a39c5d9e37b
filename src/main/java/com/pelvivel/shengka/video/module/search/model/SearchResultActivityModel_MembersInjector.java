/*
 * Sets the two injectable fields of a SearchResultActivityModel from providers stored at
 * construction. injectMembers takes one value from each provider and assigns Gson before
 * Application. Each static inject method does a single field write, so code that builds the model
 * itself can fill its fields without creating this injector.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivityModel_MembersInjector implements MembersInjector<SearchResultActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchResultActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchResultActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchResultActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchResultActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SearchResultActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchResultActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
