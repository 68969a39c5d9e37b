package com.pelvivel.shengka.video.module.channel.model.bean;

/**
 * One up-user in the channel page's avatar row. attenttionFlag (spelled as the server sends it)
 * is 1 when the viewer follows the user; showNum is the number of the user's videos the viewer
 * has not watched.
 */
public class UpListBean {
    private long userId;
    private String userName;
    private String userIcon;
    private int attenttionFlag;
    private int showNum;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getAttenttionFlag() {
        return attenttionFlag;
    }

    public int getShowNum() {
        return showNum;
    }
}
