package com.pelvivel.shengka.video.module.mine.model;

/**
 * A video in the user's watch history (the id field is spelled "vedioId" by the server).
 */
public class RecentVideoData {

    private String vedioId;
    private String coverImage;
    private long likeNum;

    public String getVedioId() {
        return vedioId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getLikeNum() {
        return likeNum;
    }
}
