/*
 * Shows short or long toasts from a string or a string resource, each built on the application
 * context from BaseApplication.getInstance(), so no activity reference is held.
 */
package com.agile.frame.utils;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.agile.frame.app.BaseApplication;

/**
 * Shows toasts with the application context. Call on the main thread.
 */
public final class ToastUtils {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ToastUtils() {
    }

    public static void setToastStrShort(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void setToastStrLong(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }

    public static void setToastIntShort(@StringRes int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
