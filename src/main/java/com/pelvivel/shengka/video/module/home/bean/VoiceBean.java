package com.pelvivel.shengka.video.module.home.bean;

/**
 * One voice comment of a video, filled by name from the getRemoteVoices JSON.
 * The home voice list also uses blank instances as leading placeholders and a state-1 instance as
 * its end marker; those have no audioId.
 */
public class VoiceBean {
    private String audioId;
    private String videoId;
    private long userId;
    private String url;
    /**
     * Length in seconds.
     */
    private int duration;
    private String geographic;
    private String avatar;
    private String nickname;
    /**
     * 0 when the voice is the viewer's own.
     */
    private int ownFlag;
    private int attendFlag;
    private int attentionType;
    private int thumbsUpFlag;
    private int like;
    /**
     * 0 a normal voice, 1 the end-of-list marker.
     */
    private int state;
    /**
     * Local play state of the row; not part of the server data.
     */
    private transient boolean playing;

    public String getAudioId() {
        return audioId;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getGeographic() {
        return geographic;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOwnFlag() {
        return ownFlag;
    }

    public int getAttendFlag() {
        return attendFlag;
    }

    public void setAttendFlag(int attendFlag) {
        this.attendFlag = attendFlag;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public int getThumbsUpFlag() {
        return thumbsUpFlag;
    }

    public void setThumbsUpFlag(int thumbsUpFlag) {
        this.thumbsUpFlag = thumbsUpFlag;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
