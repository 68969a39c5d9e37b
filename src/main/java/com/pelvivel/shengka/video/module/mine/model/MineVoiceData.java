package com.pelvivel.shengka.video.module.mine.model;

/**
 * A voice clip the user sent on a video (duration in seconds). playing is kept on the client
 * only, for the play button of its row.
 */
public class MineVoiceData {

    private String voiceId;
    private String voiceUrl;
    private int duration;
    private String videoId;
    private String title;
    private String coverImage;
    private String categoryId;
    private transient boolean playing;

    public String getVoiceId() {
        return voiceId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
