/*
 * Holds one follower notice read through getters. fansState is the only field with a setter, so it
 * can be changed in place on an existing item.
 */
package com.pelvivel.shengka.video.module.message.bean;

import java.io.Serializable;

/**
 * One new-follower notice of fansnotice/list. fansState is 1 while the current user follows the fan back.
 */
public class FansMessage implements Serializable {
    /**
     * This is the only user id this notice carries.
     */
    private long attentionUserId;
    private String nickName;
    private String userIcon;
    private String noticeContent;
    private String createTime;
    /**
     * It is 0 on a new object when the server sends no value.
     */
    private int fansState;

    public long getAttentionUserId() {
        return attentionUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFansState() {
        return fansState;
    }

    public void setFansState(int fansState) {
        this.fansState = fansState;
    }
}
