/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): share() hands nothing to another app.
 * It records the platform, text and media as the last share (getLastShare) and reports the
 * outcome to the callback: onStart, then onResult, or onError when the share is incomplete or
 * the platform has no keys in PlatformConfig.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

public class ShareAction {

    private static volatile ShareAction sLastShare;

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;
    private String mText;
    private Object mMedia;

    public ShareAction(Activity activity) {
        this.mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.mCallback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        this.mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        this.mMedia = video;
        return this;
    }

    public void share() {
        if (mCallback != null) {
            mCallback.onStart(mPlatform);
        }
        Throwable error = null;
        if (mPlatform == null) {
            error = new IllegalStateException("no platform");
        } else if (!PlatformConfig.isConfigured(mPlatform)) {
            error = new IllegalStateException("no keys for " + mPlatform);
        } else if (mText == null && mMedia == null) {
            error = new IllegalStateException("nothing to share");
        }
        if (error == null) {
            sLastShare = this;
        }
        if (mCallback != null) {
            if (error == null) {
                mCallback.onResult(mPlatform);
            } else {
                mCallback.onError(mPlatform, error);
            }
        }
    }

    /** The last share that went through, or null. */
    public static ShareAction getLastShare() {
        return sLastShare;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public String getText() {
        return mText;
    }

    public Object getMedia() {
        return mMedia;
    }
}
