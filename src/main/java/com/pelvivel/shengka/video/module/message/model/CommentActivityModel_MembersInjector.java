/*
 * Assigns CommentActivityModel's @Inject fields. injectMembers reads the Gson and Application
 * providers at call time and writes each value into the instance. The static setters let the
 * factory pass in values it has already resolved.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivityModel_MembersInjector implements
    MembersInjector<CommentActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommentActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommentActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommentActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which requires mGson in the model to be visible within this package
   * rather than private.
   */
  public static void injectMGson(CommentActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommentActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
