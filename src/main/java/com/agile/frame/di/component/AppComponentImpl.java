/*
 * Builds every app-wide object eagerly in the constructor, in dependency order. The Gson is made
 * first because the repository manager is handed it, so Retrofit's JSON conversion uses the same
 * instance that gson() returns. The getters return the stored fields, except imageLoader.
 */
package com.agile.frame.di.component;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.agile.frame.integration.AppManager;
import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.integration.RepositoryManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Hand-written AppComponent (no annotation processing runs in this build). Every object is made
 * once and shared; the image loader is fetched from Glide when asked for.
 */
public class AppComponentImpl implements AppComponent {
    /**
     * Log tag of the response-error listener below.
     */
    private static final String TAG = "AppComponent";

    private final Application mApplication;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final AppManager mAppManager;

    public AppComponentImpl(Application application) {
        this.mApplication = application;
        this.mGson = new Gson();
        this.mRepositoryManager = new RepositoryManager(mGson);
        // The handler is bound to the application context. Its listener only logs each failure and
        // neither rethrows it nor tells the user.
        this.mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // Each presenter shows its own failure state; here the error is only
                        // recorded.
                        Log.e(TAG, "request failed", t);
                    }
                })
                .build();
        this.mAppManager = new AppManager();
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public RequestManager imageLoader() {
        // Glide.with runs again on every call; given the application, its requests follow the
        // app's life, not a screen's.
        return Glide.with(mApplication);
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }
}
