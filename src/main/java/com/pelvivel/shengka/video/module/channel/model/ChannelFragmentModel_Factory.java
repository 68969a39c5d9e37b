/*
 * Creates ChannelFragmentModel instances from three providers. get() delegates to
 * provideInstance(), which calls the constructor with the repository manager. It then sets the
 * Gson and Application fields through ChannelFragmentModel_MembersInjector, reading each provider
 * once per instance. create() builds a new factory around the given providers.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelFragmentModel_Factory implements Factory<ChannelFragmentModel> {
  /**
   * Read on every get(), so whether the repository manager is shared depends on the provider
   * passed in.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChannelFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChannelFragmentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChannelFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields can only be set once the instance exists, so construction comes first and the two
    // field injections follow.
    ChannelFragmentModel instance =
        new ChannelFragmentModel(repositoryManagerProvider.get());
    ChannelFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChannelFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChannelFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChannelFragmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructs the model; its Gson and Application fields stay null until a members injector
   * fills them.
   */
  public static ChannelFragmentModel newChannelFragmentModel(
      IRepositoryManager repositoryManager) {
    return new ChannelFragmentModel(repositoryManager);
  }
}
