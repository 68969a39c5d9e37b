package com.pelvivel.shengka.video.module.mine.model;

/**
 * A blocked user; backId is the id of the blacklist record, used to unblock.
 */
public class BlackListData {

    private long backId;
    private String userAvatar;
    private String nickname;
    private String remark;

    public long getBackId() {
        return backId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }
}
