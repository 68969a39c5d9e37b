/*
 * Stand-in for the com.donkingliang.imageselector library (the device gallery and camera): the
 * builder the app configures; start() opens ImageSelectorActivity, which hands back the picked
 * picture's path under "select_result".
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Builds the intent that opens ImageSelectorActivity for a result, with each setting as an extra.
 * That activity reads only the crop extra, so the camera, single-choice, circle and max-count
 * settings change nothing here, unlike the library, which offers its camera and limits multiple
 * selection to the max count.
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    static final String EXTRA_CROP = "is_crop";
    static final String EXTRA_CIRCLE = "is_circle";
    static final String EXTRA_CAMERA = "use_camera";
    static final String EXTRA_SINGLE = "is_single";
    static final String EXTRA_MAX = "max_select_count";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean single;
        private boolean crop;
        private boolean circle;
        private int maxSelectCount;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public ImageSelectorBuilder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(EXTRA_CAMERA, useCamera);
            intent.putExtra(EXTRA_SINGLE, single);
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_CIRCLE, circle);
            intent.putExtra(EXTRA_MAX, maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
