package com.pelvivel.shengka.video.utils;

/**
 * An event told apart by its tag, e.g. "CHANNELMANAGERUPDATE", "SEARCHCHANGE" or
 * "VIDEOPAUSE_PAGE_END" (object = the video id).
 */
public class EventBusTag {
    private String tag;
    private Object object;

    public EventBusTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
