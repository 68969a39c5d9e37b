/*
 * Dagger factory that builds PublishVideoModel. It calls the constructor with the repository
 * manager, then field-injects Gson and Application through PublishVideoModel_MembersInjector.
 * Dependencies are read from the three providers at build time.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishVideoModel_Factory implements Factory<PublishVideoModel> {
    /**
     * Each provider is queried once per created instance.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public PublishVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PublishVideoModel get() {
        // Each call builds a separate PublishVideoModel, since no instance is cached here.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static PublishVideoModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Construction comes first because the injected fields can only be set on an existing
        // instance. Gson is then set before Application.
        PublishVideoModel instance = new PublishVideoModel(repositoryManagerProvider.get());
        PublishVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PublishVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Stores the providers only. No model is built until get is called.
     */
    public static PublishVideoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PublishVideoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Runs only the constructor, so mGson and mApplication stay at their default null.
     */
    public static PublishVideoModel newPublishVideoModel(IRepositoryManager repositoryManager) {
        return new PublishVideoModel(repositoryManager);
    }

}
