/*
 * Creates ChannelManagerActivityModel instances from providers of the repository manager, Gson and
 * Application. get() calls provideInstance(), which constructs the model with the repository
 * manager and then fills its two injected fields. create() wraps the given providers in a new
 * factory, and newChannelManagerActivityModel() only runs the constructor.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelManagerActivityModel_Factory implements Factory<ChannelManagerActivityModel> {
  /**
   * Each provider is asked once per get(), so sharing depends on the providers given.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChannelManagerActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChannelManagerActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChannelManagerActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come before field injection because the fields belong to the new instance.
    ChannelManagerActivityModel instance =
        new ChannelManagerActivityModel(repositoryManagerProvider.get());
    ChannelManagerActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChannelManagerActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChannelManagerActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChannelManagerActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model still has null Gson and Application fields; a caller must inject them
   * itself, as DaggerCommentComponent does for CommentModel.
   */
  public static ChannelManagerActivityModel newChannelManagerActivityModel(
      IRepositoryManager repositoryManager) {
    return new ChannelManagerActivityModel(repositoryManager);
  }
}
