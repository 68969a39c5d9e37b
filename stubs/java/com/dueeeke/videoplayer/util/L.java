/* Stand-in for the DKPlayer library 2.x (com.dueeeke.videoplayer): the library's logger. */
package com.dueeeke.videoplayer.util;

import android.util.Log;

public final class L {

    private static final String TAG = "DKPlayer";

    private L() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
