package com.pelvivel.shengka.video.module.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;

import java.lang.ref.WeakReference;

/**
 * A full-screen "working" layer over an activity: a spinner with a line of text in a dark box,
 * blocking the screen's touches until it is removed. Only one is shown at a time.
 */
public class LoadingView {
    private static WeakReference<View> sCurrent;

    private LoadingView() {
    }

    /**
     * Covers the activity's content with the layer; a layer already shown is replaced.
     */
    public static void addView(Activity activity, String text) {
        removeView();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        FrameLayout layer = new FrameLayout(activity);
        // Swallows the touches meant for the screen below.
        layer.setClickable(true);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundResource(R.drawable.shape_toast_bg);
        box.addView(new ProgressBar(activity), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = padding / 2;
        box.addView(textView, textParams);

        layer.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sCurrent = new WeakReference<View>(layer);
    }

    /**
     * Takes the layer away; nothing happens when none is shown.
     */
    public static void removeView() {
        View layer = sCurrent == null ? null : sCurrent.get();
        sCurrent = null;
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }
}
