package com.pelvivel.shengka.video.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvivel.shengka.video.LwVideoApp;

/**
 * Network state for the request interceptor.
 */
public class NetworkUtil {

    /**
     * @return true when the active network is connected
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) LwVideoApp.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
