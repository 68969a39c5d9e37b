package com.pelvivel.shengka.video.utils;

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

    public static void setStatusBarViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    /**
     * The placeholder is shown only where the content can go under the status bar (Android 4.4+).
     */
    public static void setStatusBarViewVisibility(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE);
    }

    /**
     * Colours the status bar with colorRes. With immersive, the content is laid out under the
     * status bar and the placeholder view statusBarViewId gets the bar's height and colour.
     */
    public static void setStatusBarState(Activity activity, int statusBarViewId, boolean immersive, int colorRes) {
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
        View statusBarView = activity.findViewById(statusBarViewId);
        if (statusBarView != null) {
            if (immersive) {
                setStatusBarViewHeight(statusBarView, getStatusBarHeight(activity));
                setStatusBarViewVisibility(statusBarView);
            } else {
                statusBarView.setVisibility(View.GONE);
            }
            statusBarView.setBackgroundColor(color);
        }
    }
}
