/*
 * Holds one works entry read-only. Each field is a String with only a getter.
 */
package com.pelvivel.shengka.video.module.mine.model;

/**
 * A video in an author's works list.
 */
public class VideoWorkData {

    private String id;
    private String title;
    private String coverImage;
    /**
     * The content category comes as a code together with its display name.
     */
    private String contentCategoryCode;
    private String contentCategoryName;
    /**
     * The like count is a String, kept as given and not parsed.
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

    public String getContentCategoryCode() {
        return contentCategoryCode;
    }

    public String getContentCategoryName() {
        return contentCategoryName;
    }

    public String getGiveThumbsNums() {
        return giveThumbsNums;
    }
}
