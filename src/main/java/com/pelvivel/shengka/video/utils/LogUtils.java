/*
 * Sends debug and error messages to Logcat only when the build's LOG_DEBUG flag is true.
 * String.valueOf prints a null message as "null".
 */
package com.pelvivel.shengka.video.utils;

import android.util.Log;

import com.pelvivel.shengka.video.BuildConfig;

/**
 * Logcat output, only when BuildConfig.LOG_DEBUG is set.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
