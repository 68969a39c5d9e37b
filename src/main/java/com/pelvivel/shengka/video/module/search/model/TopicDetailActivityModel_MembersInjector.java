/*
 * Fills the Gson and Application fields of an existing TopicDetailActivityModel. injectMembers
 * takes one value from each stored provider and assigns it through the static helpers.
 * TopicDetailActivityModel_Factory also calls those helpers directly after constructing a model.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailActivityModel_MembersInjector implements MembersInjector<TopicDetailActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TopicDetailActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TopicDetailActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TopicDetailActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TopicDetailActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly; making mGson private in the model would break this
   * line.
   */
  public static void injectMGson(TopicDetailActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct assignment for mApplication, with no null check.
   */
  public static void injectMApplication(
      TopicDetailActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
