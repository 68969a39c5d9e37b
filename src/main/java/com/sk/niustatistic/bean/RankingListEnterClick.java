/*
 * Plain data holder with two string identifiers, a content position id and a content id, which are
 * read and written only through its getters and setters.
 */
package com.sk.niustatistic.bean;

/**
 * 各人气榜单入口点击
 */
public class RankingListEnterClick {
    private String content_position_id;
    private String content_id;

    public String getContent_position_id() {
        return content_position_id;
    }

    public void setContent_position_id(String content_position_id) {
        this.content_position_id = content_position_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }
}
