/*
 * Dagger members injector that fills PublishVideoModel's mGson and mApplication fields by direct
 * assignment. The static helpers are also used by PublishVideoModel_Factory right after
 * construction.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishVideoModel_MembersInjector implements MembersInjector<PublishVideoModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public PublishVideoModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PublishVideoModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PublishVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(PublishVideoModel instance) {
        // Fresh values are pulled from both providers on every call, and Gson is injected before
        // Application.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(PublishVideoModel instance, Gson mGson) {
        // Assigns the field directly, so the field must be reachable from this package.
        instance.mGson = mGson;
    }

    public static void injectMApplication(PublishVideoModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
