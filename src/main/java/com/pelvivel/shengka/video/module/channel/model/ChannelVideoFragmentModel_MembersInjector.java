/*
 * Sets the Gson and Application fields on a ChannelVideoFragmentModel that already exists.
 * injectMembers reads both providers and delegates to the two static setters, which the factory
 * also calls right after construction. Because the setters write straight into the fields, those
 * fields cannot be private.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelVideoFragmentModel_MembersInjector implements MembersInjector<ChannelVideoFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChannelVideoFragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChannelVideoFragmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChannelVideoFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once per call, so injecting the same instance again can assign new objects
   * if the providers do not cache them.
   */
  @Override
  public void injectMembers(ChannelVideoFragmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChannelVideoFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChannelVideoFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
