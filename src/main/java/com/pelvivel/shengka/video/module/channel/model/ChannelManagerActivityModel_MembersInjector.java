/*
 * Fills the Gson and Application fields of an already built ChannelManagerActivityModel. The
 * static methods assign the package-visible fields directly, for callers that hold the values
 * themselves. injectMembers() instead reads both providers on each call and forwards the values to
 * those methods.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelManagerActivityModel_MembersInjector
    implements MembersInjector<ChannelManagerActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChannelManagerActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChannelManagerActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChannelManagerActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChannelManagerActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChannelManagerActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites any Application already set; a null value is stored as is, with no check.
   */
  public static void injectMApplication(
      ChannelManagerActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
