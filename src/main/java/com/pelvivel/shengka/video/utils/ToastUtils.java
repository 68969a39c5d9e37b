/*
 * Shows custom toasts centred on screen, built from app layouts with the application context, so
 * callers need no Activity. Null or empty text shows nothing. One helper adds an optional image;
 * the other shows text only.
 */
package com.pelvivel.shengka.video.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.R;

public class ToastUtils {

    public static void showToastWithImg(String tvStr, int imageResource) {
        if (TextUtils.isEmpty(tvStr)) {
            return;
        }
        // Uses the application context, so this works from any caller that has no Activity at
        // hand.
        Toast toast = new Toast(LwVideoApp.getContext());
        View v = LayoutInflater.from(LwVideoApp.getContext()).inflate(R.layout.dialog_complains_success, null);
        TextView tv = (TextView) v.findViewById(R.id.toast_text);
        tv.setText(tvStr);
        ImageView iv = v.findViewById(R.id.toast_img);
        // Resource ids are positive, so 0 or a negative value means "no icon" and the image view
        // is removed from the layout.
        if (imageResource > 0) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(imageResource);
        } else {
            iv.setVisibility(View.GONE);
        }
        toast.setView(v);
        // Centred with zero x and y offsets, replacing the default toast position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same steps as showToastWithImg, but with the toast_common layout and no image.
     */
    public static void showSmallToast(String tvStr) {
        if (TextUtils.isEmpty(tvStr)) {
            return;
        }
        Toast toast = new Toast(LwVideoApp.getContext());
        View v = LayoutInflater.from(LwVideoApp.getContext()).inflate(R.layout.toast_common, null);
        TextView tv = (TextView) v.findViewById(R.id.toast_text);
        tv.setText(tvStr);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
