/*
 * Holds a login reply read-only, with no setters: the user id as a long, plus token, sign, appId
 * and name strings.
 */
package com.pelvivel.shengka.video.module.mine.model;

/**
 * The session a phone login (SMS code or password) returns.
 */
public class PhoneLoginInfo {

    private long userId;
    private String token;
    private String sign;
    private String appId;
    private String name;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }
}
