/* Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share, by URL or as a bitmap. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final String mUrl;
    private final Bitmap mBitmap;

    public UMImage(Context context, String url) {
        this.mUrl = url;
        this.mBitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.mUrl = null;
        this.mBitmap = bitmap;
    }

    public String getUrl() {
        return mUrl;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
