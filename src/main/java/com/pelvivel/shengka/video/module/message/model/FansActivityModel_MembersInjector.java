/*
 * Fills FansActivityModel's @Inject fields. injectMembers pulls a fresh value from each provider
 * when it is called and assigns it. The static setters are shared with the factory, which passes
 * in values it has already resolved.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansActivityModel_MembersInjector implements
    MembersInjector<FansActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FansActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FansActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FansActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FansActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so mGson in the model has to stay non-private within this package.
   */
  public static void injectMGson(FansActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FansActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
