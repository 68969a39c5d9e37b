package com.pelvivel.shengka.video.module.channel.model.bean;

/**
 * The featured video at the top of the channel page. watchedTimes and duration arrive already
 * formatted for display (e.g. "2.5w", "00:32").
 */
public class TopMediaBean {
    private String id;
    private String title;
    private String coverImage;
    private String url;
    private String watchedTimes;
    private String duration;
    private String contentCategoryName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getUrl() {
        return url;
    }

    public String getWatchedTimes() {
        return watchedTimes;
    }

    public void setWatchedTimes(String watchedTimes) {
        this.watchedTimes = watchedTimes;
    }

    public String getDuration() {
        return duration;
    }

    public String getContentCategoryName() {
        return contentCategoryName;
    }
}
