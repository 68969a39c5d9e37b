/* Stand-in for the DKPlayer library 2.x (com.dueeeke.videoplayer): helpers. */
package com.dueeeke.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    /**
     * The activity a view's context belongs to, looking through context wrappers; null if there is none.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
