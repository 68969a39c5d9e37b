/*
 * Sets MessageFrgModel's @Inject fields. injectMembers reads the Gson and Application providers at
 * call time and writes the values in. The static setters also serve the factory, which passes
 * already-resolved values.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFrgModel_MembersInjector implements
    MembersInjector<MessageFrgModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageFrgModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageFrgModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageFrgModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageFrgModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson in the model must stay accessible within this package.
   */
  public static void injectMGson(MessageFrgModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageFrgModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
