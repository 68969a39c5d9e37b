/*
 * Carries five private fields through plain getters and setters: three raw Map values and two
 * strings. No method validates, copies or converts anything, so callers share whatever Map
 * instances were set.
 */
package com.sk.niustatistic.bean;

import java.util.Map;

public class VideoShowOnView {
    /**
     * Raw Map with no key or value types, so callers must cast entries themselves; it stays null
     * until set.
     */
    private Map content_id;
    private String content_sub_cate_id;
    private String content_sub_cate_name;
    private Map content_title;
    private Map content_topic_info;

    public Map getContent_id() {
        return content_id;
    }

    public String getContent_sub_cate_id() {
        return content_sub_cate_id;
    }

    public String getContent_sub_cate_name() {
        return content_sub_cate_name;
    }

    public Map getContent_title() {
        return content_title;
    }

    public Map getContent_topic_info() {
        return content_topic_info;
    }

    /**
     * Stores the given reference as is, so later changes to that Map show through getContent_id.
     */
    public void setContent_id(Map content_id) {
        this.content_id = content_id;
    }

    public void setContent_sub_cate_id(String content_sub_cate_id) {
        this.content_sub_cate_id = content_sub_cate_id;
    }

    public void setContent_sub_cate_name(String content_sub_cate_name) {
        this.content_sub_cate_name = content_sub_cate_name;
    }

    public void setContent_title(Map content_title) {
        this.content_title = content_title;
    }

    public void setContent_topic_info(Map content_topic_info) {
        this.content_topic_info = content_topic_info;
    }

}
