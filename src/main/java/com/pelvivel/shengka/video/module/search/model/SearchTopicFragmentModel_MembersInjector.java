/*
 * Assigns SearchTopicFragmentModel's Gson and Application fields from two providers held since
 * construction. injectMembers reads each provider once and assigns in that order. The static
 * helpers each perform one field write, and SearchTopicFragmentModel_Factory calls them right
 * after it constructs the model.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTopicFragmentModel_MembersInjector implements MembersInjector<SearchTopicFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchTopicFragmentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchTopicFragmentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchTopicFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchTopicFragmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which the language allows only from the model's own
   * package.
   */
  public static void injectMGson(SearchTopicFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchTopicFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
