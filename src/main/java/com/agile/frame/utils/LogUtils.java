/*
 * Each method passes the message through String.valueOf, so a null msg is logged as the text
 * "null". The one-argument e logs under the fixed LogUtils tag.
 */
package com.agile.frame.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public final class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }
}
