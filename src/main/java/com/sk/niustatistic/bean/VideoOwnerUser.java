/*
 * Holds two user ids, the video owner's and another user's, which the setters fill separately, so
 * either may be null while the other is set.
 */
package com.sk.niustatistic.bean;

/**
 * 频道，置顶头像 点击视频id 传给上个页面
 */

public class VideoOwnerUser {
     String video_owner_user_id;
     String other_user_id;

    public String getVideo_owner_user_id() {
        return video_owner_user_id;
    }

    public void setVideo_owner_user_id(String video_owner_user_id) {
        this.video_owner_user_id = video_owner_user_id;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }
}
