/*
 * Sets the injected Gson and Application fields of an existing ChannelFragmentModel. The static
 * inject methods assign the package-visible fields directly and can be used without an injector
 * instance. injectMembers() fetches a value from each provider on every call and passes it to
 * them.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelFragmentModel_MembersInjector
    implements MembersInjector<ChannelFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChannelFragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChannelFragmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChannelFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChannelFragmentModel instance) {
    // Gson is set before Application; the two assignments are independent, so the order has no
    // effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChannelFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ChannelFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
