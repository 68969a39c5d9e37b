package com.pelvivel.shengka.video.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device identifiers for the request headers; each is non-null ASCII.
 */
public class PhoneInfoUtils {
    private static final String KEY_DEVICE_UUID = "device_uuid";

    /**
     * A random id made on first use and kept in SPUtils, so it is stable for the installation.
     */
    public static synchronized String getUUID() {
        String uuid = SPUtils.getString(KEY_DEVICE_UUID, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SPUtils.putString(KEY_DEVICE_UUID, uuid);
        }
        return uuid;
    }

    /**
     * Build.SERIAL; "unknown" where the system hides it (Android 8 and later).
     */
    @SuppressWarnings("deprecation")
    public static String getSN() {
        return Build.SERIAL != null ? Build.SERIAL : Build.UNKNOWN;
    }

    /**
     * @return Settings.Secure.ANDROID_ID, or "" when the system has none
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }
}
