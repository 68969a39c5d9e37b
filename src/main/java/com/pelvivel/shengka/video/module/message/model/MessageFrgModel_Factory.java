/*
 * Produces MessageFrgModel instances for Dagger. get() resolves the repository manager for
 * constructor injection, then fills the Gson and Application fields through
 * MessageFrgModel_MembersInjector. The providers are kept in final fields and read on each get(),
 * so every call builds a separate model.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageFrgModel_Factory
    implements Factory<MessageFrgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageFrgModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MessageFrgModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor runs before field injection, so mGson and mApplication are still null inside
   * it.
   */
  public static MessageFrgModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MessageFrgModel instance = new MessageFrgModel(repositoryManagerProvider.get());
    MessageFrgModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageFrgModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a new factory and defers resolving them until get().
   */
  public static MessageFrgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageFrgModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model with only the repository manager, leaving its injected fields null until
   * something assigns them.
   */
  public static MessageFrgModel newMessageFrgModel(IRepositoryManager repositoryManager) {
    return new MessageFrgModel(repositoryManager);
  }
}
