/*
 * Assigns PraiseActivityModel's @Inject fields. injectMembers fetches a value from each provider
 * when called and writes it into the instance. The static setters are also what the factory uses
 * with values it has already resolved.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PraiseActivityModel_MembersInjector implements
    MembersInjector<PraiseActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PraiseActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PraiseActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PraiseActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PraiseActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Sets the field directly, which needs mGson in the model to be visible within this package.
   */
  public static void injectMGson(PraiseActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PraiseActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
