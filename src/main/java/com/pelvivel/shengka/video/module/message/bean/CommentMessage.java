/*
 * Holds one comment notice as it arrives from the server, read through getters. playing alone has
 * a setter and no getter here.
 */
package com.pelvivel.shengka.video.module.message.bean;

import java.io.Serializable;

/**
 * One comment or @ notice of commentnotice/list: who left it, its text, the voice and the video it
 * is about. playing is set on the client only.
 */
public class CommentMessage implements Serializable {
    /**
     * id and userId are longs, while videoId and voiceId are kept as strings.
     */
    private long id;
    private long userId;
    private String nickName;
    private String userIcon;
    private String noticeContent;
    /**
     * The time stays the string that was received; nothing here parses it.
     */
    private String createTime;
    private String videoId;
    private String videoUrl;
    private String voiceId;
    private String voiceUrl;
    private int voiceDuration;
    /**
     * It is false on every new object, and setPlaying is its only writer in this class.
     */
    private boolean playing;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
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

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
