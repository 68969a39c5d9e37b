package com.pelvivel.shengka.video.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.shengka.video.R;

import java.io.File;

/**
 * Glide image loading.
 */
public class GlideUtils {

    /**
     * A round avatar, with the default avatar while loading and on error.
     */
    public static RequestOptions createAvatarRequestOptions() {
        return RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.user_default_img)
                .error(R.mipmap.user_default_img);
    }

    public static void loadCircleImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(createAvatarRequestOptions()).into(imageView);
    }

    public static void loadCircleImageView(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadCircleImageView(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(createAvatarRequestOptions()).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Fills the view, cropping the image's overflow.
     */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * An image or video file on the device.
     */
    public static void loadLocalImageView(Context context, String path, ImageView imageView) {
        Glide.with(context).load(new File(path)).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * A video cover: an image URL, or a video whose first frame is shown.
     */
    public static void loadVideoImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.frameOf(0).centerCrop())
                .into(imageView);
    }
}
