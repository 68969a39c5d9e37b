package com.agile.frame.di.component;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.agile.frame.integration.IRepositoryManager;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide objects that every screen component depends on. BaseApplication builds the one
 * instance (AppComponentImpl) and the base views pass it to setupActivityComponent /
 * setupFragmentComponent. No method returns null.
 */
public interface AppComponent {

    Application application();

    Gson gson();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    /**
     * Glide's request manager bound to the application.
     */
    RequestManager imageLoader();

    AppManager appManager();
}
