package com.agile.frame.app;

import android.app.Application;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.component.AppComponentImpl;

/**
 * Builds the AppComponent in onCreate. The base activities and fragments take it from here and
 * pass it to setupActivityComponent / setupFragmentComponent.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mAppComponent = new AppComponentImpl(this);
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * The running application; null before onCreate.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }
}
