/*
 * Wraps the other user's id for a channel avatar tap; the constructor sets it up front and the
 * setter can replace it later.
 */
package com.sk.niustatistic.bean;

/**
 *  频道式，点击头像，详情
 */

public class ChannelTopHead {
    String other_user_id;

    public ChannelTopHead(String other_user_id) {
        this.other_user_id = other_user_id;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }
}
