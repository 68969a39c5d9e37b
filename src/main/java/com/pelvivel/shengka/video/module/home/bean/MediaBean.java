package com.pelvivel.shengka.video.module.home.bean;

/**
 * A video to publish; sent as the JSON body of publishMedia, so the field names are the keys.
 */
public class MediaBean {
    private long publishUserId;
    private String title;
    private String videoUrl;
    private String avatarUrl;
    private String coverImageUrl;
    private String nickname;
    /**
     * Topic ids joined by commas.
     */
    private String topicIds;
    /**
     * Ids of the users mentioned, joined by commas.
     */
    private String noticeUserIds;
    /**
     * 0 public.
     */
    private int conceal;

    public void setPublishUserId(long publishUserId) {
        this.publishUserId = publishUserId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTopicIds(String topicIds) {
        this.topicIds = topicIds;
    }

    public void setNoticeUserIds(String noticeUserIds) {
        this.noticeUserIds = noticeUserIds;
    }

    public void setConceal(int conceal) {
        this.conceal = conceal;
    }
}
