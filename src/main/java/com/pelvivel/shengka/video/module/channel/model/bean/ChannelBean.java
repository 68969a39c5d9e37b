package com.pelvivel.shengka.video.module.channel.model.bean;

/**
 * One channel (category). id, categoryName, categoryType and streamGroup come from the server;
 * layoutId, spanSize, name and recommend are set by the channel manager screen to lay the item
 * out in its grid (headers are ChannelBeans with only a layout and a span).
 */
public class ChannelBean {
    private int id;
    private String categoryName;
    /**
     * 1 = fixed channel, 2 = channel the user may add or remove.
     */
    private int categoryType;
    /**
     * "0" = in my channels, "1" = not added yet.
     */
    private String streamGroup;

    private int layoutId;
    private int spanSize;
    private String name;
    private boolean recommend;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getStreamGroup() {
        return streamGroup;
    }

    public void setStreamGroup(String streamGroup) {
        this.streamGroup = streamGroup;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
