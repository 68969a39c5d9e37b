package com.pelvivel.share.adapter;

/**
 * One platform cell of the share grid, by its ShareConstants.SHARE_TYPE id.
 */
public class CustomShare {
    private int shareId;

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }
}
