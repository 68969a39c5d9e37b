package com.pelvivel.shengka.video.module.channel.model.bean;

/**
 * A user @-mentioned in a video's text.
 */
public class NoticeUserinfoBean {
    private long userId;
    private String nickName;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
