/*
 * Looks up the channel once per process and caches it in a static field, so later calls return the
 * cached string without asking the package manager again.
 */
package com.pelvivel.shengka.video.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pelvivel.shengka.video.LwVideoApp;

/**
 * The distribution channel: the manifest meta-data "UMENG_CHANNEL" if the build sets one,
 * otherwise DEFAULT_CHANNEL. It goes into HTTP headers, so it must be ASCII.
 */
public class ChannelUtil {
    private static final String META_CHANNEL = "UMENG_CHANNEL";
    private static final String DEFAULT_CHANNEL = "sk_official";

    private static String sChannel;

    public static String getChannel() {
        if (sChannel == null) {
            sChannel = readChannel(LwVideoApp.getContext());
        }
        return sChannel;
    }

    private static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(META_CHANNEL);
                // toString() lets a non-string meta-data value count too: a value 1001 stored as
                // an Integer becomes "1001". An empty value falls through to the default.
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the meta-data is absent or empty, or when the package lookup fails, so the
        // result is never null.
        return DEFAULT_CHANNEL;
    }
}
