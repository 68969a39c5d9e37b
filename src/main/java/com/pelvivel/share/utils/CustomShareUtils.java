/*
 * Builds the list of share-platform entries shown in the share dialog, and turns an incoming
 * object into a ShareEntity whose image is ready to share. getCustomShare parses a comma-separated
 * id string, and getShareEntity attaches a UMImage built either from a URL or from an encoded
 * image string.
 */
package com.pelvivel.share.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelvivel.share.adapter.CustomShare;
import com.pelvivel.share.entity.ShareEntity;
import com.umeng.socialize.media.UMImage;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分享utils
 */
public class CustomShareUtils {
    /**
     * 获取自定义分享平台
     */
    public static List<CustomShare> getCustomShare(String shareId) {
        List<CustomShare> mCustomShareList = new ArrayList<>();
        // An empty or null id string yields the default ids 1 through 6, one entry per SHARE_TYPE
        // constant.
        if (TextUtils.isEmpty(shareId)) {
            mCustomShareList.clear();
            for (int i = 1; i < 7; i++) {
                CustomShare customShare = new CustomShare();
                customShare.setShareId(i);
                mCustomShareList.add(customShare);
            }
        } else {
            // Example: "1,5" gives two entries with ids 1 and 5 in that order, and duplicates are
            // kept. A non-numeric or space-padded part such as " 5" makes Integer.parseInt throw
            // NumberFormatException.
            String[] shareIdArray = shareId.split(",");
            if (shareIdArray != null && shareIdArray.length > 0) {
                mCustomShareList.clear();
                for (int i = 0; i < shareIdArray.length; i++) {
                    CustomShare customShare = new CustomShare();
                    customShare.setShareId(Integer.parseInt(shareIdArray[i]));
                    mCustomShareList.add(customShare);
                }
            }
        }
        return mCustomShareList;
    }

    /**
     * 解析分享实体
     */
    public static ShareEntity getShareEntity(Object obj,Context activity) {
        ShareEntity share = new ShareEntity();
        if (obj != null && activity != null) {
            // The argument itself is cast and edited in place, so the caller's object gains the
            // share image. An argument that is not a ShareEntity throws ClassCastException, and a
            // null object or context returns a fresh empty entity.
            share = (ShareEntity) obj;
            if (!TextUtils.isEmpty(share.getImgsUrl())) {
                URI uri = URI.create(share.getImgsUrl());
                // A string with a scheme, such as one starting with "https:", is loaded as a
                // remote image; anything without one is decoded to a bitmap first.
                if (!TextUtils.isEmpty(uri.getScheme())) {
                    //网络图片
                    share.setShareImage(new UMImage(activity, share.getImgsUrl()));
                } else {
                    //base64图片
                    share.setShareImage(new UMImage(activity, BitmapUtils.stringtoBitmap(share.getImgsUrl())));
                }
            }
        }
        return share;
    }
}
