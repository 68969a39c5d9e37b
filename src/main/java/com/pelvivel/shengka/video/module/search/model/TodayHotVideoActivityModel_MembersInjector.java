/*
 * Sets the two injected fields, mGson and mApplication, on a TodayHotVideoActivityModel that
 * already exists, by assigning each value straight to its field. injectMembers takes one value
 * from each stored provider on every call and passes it to the static injectors. Those injectors
 * can also be called directly with ready values.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayHotVideoActivityModel_MembersInjector implements MembersInjector<TodayHotVideoActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TodayHotVideoActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TodayHotVideoActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TodayHotVideoActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TodayHotVideoActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is written directly, so mGson must not be private in the model or this line stops
   * compiling.
   */
  public static void injectMGson(TodayHotVideoActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      TodayHotVideoActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
