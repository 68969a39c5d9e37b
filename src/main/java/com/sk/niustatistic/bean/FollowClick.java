/*
 * Holds the other user's id for a followed-user click, through one getter and setter.
 */
package com.sk.niustatistic.bean;

/**
 *
 * 我的关注事件
 */

public class FollowClick {
    String  other_user_id;

    public String getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }
}
