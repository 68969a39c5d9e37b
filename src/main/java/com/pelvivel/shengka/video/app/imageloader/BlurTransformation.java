/*
 * Blurs images for Glide. transform shrinks the bitmap by SAMPLING, runs three pairs of box-blur
 * passes (rows into tmp, then columns back into pixels) and copies the result into a bitmap from
 * the pool. equals, hashCode and updateDiskCacheKey all depend only on radius, so Glide treats
 * instances with the same radius as one cache entry.
 */
package com.pelvivel.shengka.video.app.imageloader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image: the bitmap is scaled down by 4 and then box-blurred
 * three times (horizontal and vertical passes) with the given radius in source pixels.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.pelvivel.shengka.video.app.imageloader.BlurTransformation";
    private static final int SAMPLING = 4;
    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The max with 1 keeps the size at least 1x1; for example, a 3x10 image gives 1x2 instead
        // of a zero width.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Scales the radius to the small bitmap; for example, 25 becomes 6, and any radius under 8
        // becomes 1, so some blur is always applied.
        int r = Math.max(1, radius / SAMPLING);
        int[] tmp = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, width, height, r, true);
            boxBlur(tmp, pixels, width, height, r, false);
        }
        Bitmap out = pool.get(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        // createScaledBitmap can return the input itself when the size is unchanged (for example
        // 1x1), and recycling it then would destroy Glide's source bitmap.
        if (small != toTransform) {
            small.recycle();
        }
        return out;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, from src into dst, with edge pixels
     * repeated.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        // The running channel sums cover div = 2r+1 samples, so sum / div is the window's average.
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            // Primes the window centred on position 0; indices past either end are clamped, so
            // edge pixels are counted several times.
            for (int i = -r; i <= r; i++) {
                int p = src[index(line, clamp(i, len), w, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div);
                // Slides the window one step: the sample at i - r leaves and the one at i + r + 1
                // enters, so each output costs the same work whatever r is.
                int out = src[index(line, clamp(i - r, len), w, horizontal)];
                int in = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000;
    }
}
