package com.pelvivel.share.entity;

import com.umeng.socialize.media.UMImage;

/**
 * What is shared: title, description, link, image (address or base64) and the target platform
 * (a ShareConstants.SHARE_TYPE value).
 */
public class ShareEntity {
    private String title;
    private String desc;
    private String link;
    private String imgsUrl;
    private int shareType;
    private transient UMImage shareImage;
    /**
     * Kind of share a page asks for (JsBridgeConstants.ACTIVITY_SHARE...).
     */
    private String type;
    /**
     * A script the bridge runs in the page first; its answer (a base64 picture) becomes the
     * shared image.
     */
    private String callbackMethods;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgsUrl() {
        return imgsUrl;
    }

    public void setImgsUrl(String imgsUrl) {
        this.imgsUrl = imgsUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public UMImage getShareImage() {
        return shareImage;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    public String getType() {
        return type;
    }

    public String getcallbackMethods() {
        return callbackMethods;
    }
}
