/*
 * Holds one like notice as received. Every field is exposed through a getter, and there are no
 * setters.
 */
package com.pelvivel.shengka.video.module.message.bean;

import java.io.Serializable;

/**
 * One like notice of thumbsupnotice/list: who liked the video or the voice, the text, the video
 * and the voice.
 */
public class PraiseMessage implements Serializable {
    /**
     * Unlike CommentMessage, there is no notice id or user icon here.
     */
    private long userId;
    private String nickName;
    private String noticeContent;
    private String createTime;
    /**
     * The video ids and urls are strings, so they compare by equals, not by ==.
     */
    private String videoId;
    private String videoUrl;
    private String voiceId;
    private String voiceUrl;
    /**
     * It is 0 on a new object when the server sends no value.
     */
    private int voiceDuration;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }
}
