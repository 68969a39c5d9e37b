/*
 * Carries the two ChannelBean lists, myCategory and willAddCategory, that make up the body of
 * requestCategoryRecList. Both stay null until their setters run, so readers must check for null.
 */
package com.pelvivel.shengka.video.module.channel.model.bean;

import java.util.List;

public class ChannelManagerBean {
    private List<ChannelBean> myCategory;
    private List<ChannelBean> willAddCategory;

    public List<ChannelBean> getMyCategory() {
        return myCategory;
    }

    public void setMyCategory(List<ChannelBean> myCategory) {
        this.myCategory = myCategory;
    }

    public List<ChannelBean> getWillAddCategory() {
        return willAddCategory;
    }

    public void setWillAddCategory(List<ChannelBean> willAddCategory) {
        this.willAddCategory = willAddCategory;
    }
}
