/*
 * Carries a channel page click as a category id, category name and position id, all strings with
 * getters and setters.
 */
package com.sk.niustatistic.bean;

/**
 * 频道页面点击事件
 */

public class ChannelClick {
   /**
    * These fields have package access, so classes in this package can also set them directly
    * without the setters.
    */
   String content_cate_id;
   String content_cate_name;
   String content_position_id;

    public String getContent_position_id() {
        return content_position_id;
    }

    public void setContent_position_id(String content_position_id) {
        this.content_position_id = content_position_id;
    }

    public String getContent_cate_id() {
        return content_cate_id;
    }

    public void setContent_cate_id(String content_cate_id) {
        this.content_cate_id = content_cate_id;
    }

    public String getContent_cate_name() {
        return content_cate_name;
    }

    public void setContent_cate_name(String content_cate_name) {
        this.content_cate_name = content_cate_name;
    }
}
