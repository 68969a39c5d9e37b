package com.pelvivel.shengka.video.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers for local image files.
 */
public class BitmapUtils {

    /**
     * @return null when the file is missing or not an image
     */
    public static Bitmap getBitmapFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Scales the bitmap to exactly width x height. A null bitmap or a size of 0 gives the bitmap
     * back unchanged.
     */
    public static Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
