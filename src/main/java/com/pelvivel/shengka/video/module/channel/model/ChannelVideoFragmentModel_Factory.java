/*
 * Builds ChannelVideoFragmentModel objects. Each get() call reads the three stored providers and
 * passes the repository manager to the constructor. It then sets Gson and Application on the new
 * object through the static setters of ChannelVideoFragmentModel_MembersInjector. Nothing is
 * cached, so every get() returns a fresh instance.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelVideoFragmentModel_Factory implements Factory<ChannelVideoFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChannelVideoFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChannelVideoFragmentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChannelVideoFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the two setters need an existing object. The fields
    // are then set in a fixed order, Gson before Application, each with a value pulled from its
    // provider on this call.
    ChannelVideoFragmentModel instance =
        new ChannelVideoFragmentModel(repositoryManagerProvider.get());
    ChannelVideoFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChannelVideoFragmentModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static ChannelVideoFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChannelVideoFragmentModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  /**
   * Builds the model from a repository manager alone and does no field injection, so mGson and
   * mApplication are not set by this path.
   */
  public static ChannelVideoFragmentModel newChannelVideoFragmentModel(
      IRepositoryManager repositoryManager) {
    return new ChannelVideoFragmentModel(repositoryManager);
  }
}
