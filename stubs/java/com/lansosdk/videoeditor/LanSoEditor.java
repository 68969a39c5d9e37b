/* Stand-in for the LanSo video editor SDK (com.lansosdk.videoeditor): the native editing engine is not
 * rebuilt here; initialisation only keeps what it is given. */
package com.lansosdk.videoeditor;

import android.content.Context;

/**
 * Entry point of the editing SDK.
 */
public class LanSoEditor {

    private static Context sContext;
    private static String sKeyName;

    /**
     * Keeps the application context and the licence key name (the app passes null).
     */
    public static void initSDK(Context context, String keyName) {
        sContext = context == null ? null : context.getApplicationContext();
        sKeyName = keyName;
    }
}
