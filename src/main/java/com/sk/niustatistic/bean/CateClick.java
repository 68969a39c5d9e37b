/*
 * Holds the three string fields of a category column click, a position id and a category id and
 * name, each read and written through a plain getter and setter that do no checking, so any field
 * never set stays null.
 */
package com.sk.niustatistic.bean;

/**
 * 分类栏目点击
 */

public class CateClick {
   private   String content_position_id;

    public String getContent_position_id() {
        return content_position_id;
    }

    public void setContent_position_id(String content_position_id) {
        this.content_position_id = content_position_id;
    }

    private String content_cate_id;
    private String content_cate_name ;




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
