/*
 * Holds one liked video read-only: each field has only a getter.
 */
package com.pelvivel.shengka.video.module.mine.model;

/**
 * A video in a user's liked list.
 */
public class LikeVideoData {

    private String id;
    private String title;
    private String coverImage;
    /**
     * The like count comes as a String and is kept as given, not as a number.
     */
    private String giveThumbsNums;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getGiveThumbsNums() {
        return giveThumbsNums;
    }
}
