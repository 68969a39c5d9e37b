/*
 * Injects Gson and Application into an existing CommentModel by assigning its package-visible
 * fields directly. injectMembers pulls one value from each provider and calls the two static
 * setters, the same ones CommentModel_Factory uses right after it constructs a model.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentModel_MembersInjector implements MembersInjector<CommentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns with no null check, so a null argument leaves the field null.
   */
  public static void injectMGson(CommentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
