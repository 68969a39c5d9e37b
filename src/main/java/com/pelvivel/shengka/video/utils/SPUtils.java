/*
 * Wraps one private preferences file with typed getters and setters. Each call fetches the
 * preferences again through the app context. Each write opens its own editor and calls apply,
 * which updates memory at once and writes to disk in the background, so a get right after a put
 * already sees the new value.
 */
package com.pelvivel.shengka.video.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvivel.shengka.video.LwVideoApp;

/**
 * The app's SharedPreferences. Only needs LwVideoApp.getContext(), so it works from the start of
 * LwVideoApp.onCreate, before the framework is set up.
 */
public class SPUtils {
    private static final String SP_NAME = "shengka_video_sp";

    private static SharedPreferences sp() {
        return LwVideoApp.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * defValue is returned only when the key is absent. A key stored with a different type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
