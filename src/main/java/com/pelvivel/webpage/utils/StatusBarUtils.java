package com.pelvivel.webpage.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers for screens that draw under the status bar and fill its height with a
 * placeholder view.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Looks the placeholder up in the activity; see {@link #setStatusBarState(Activity, View, boolean, int)}.
     */
    public static void setStatusBarState(Activity activity, int statusBarViewId, boolean immersive, int colorRes) {
        setStatusBarState(activity, activity.findViewById(statusBarViewId), immersive, colorRes);
    }

    /**
     * Colours the status bar with colorRes. With immersive, the content is laid out under the
     * status bar and the placeholder view gets the bar's height and colour; otherwise the
     * placeholder is hidden. A null activity or view is skipped.
     */
    public static void setStatusBarState(Activity activity, View statusBarView, boolean immersive, int colorRes) {
        if (activity == null) {
            return;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            if (immersive) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else if (immersive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (statusBarView == null) {
            return;
        }
        if (immersive) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = getStatusBarHeight(activity);
                statusBarView.setLayoutParams(lp);
            }
            statusBarView.setVisibility(View.VISIBLE);
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        statusBarView.setBackgroundColor(color);
    }
}
