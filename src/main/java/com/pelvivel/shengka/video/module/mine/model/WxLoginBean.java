package com.pelvivel.shengka.video.module.mine.model;

/**
 * The session a WeChat login returns; wechat is the user's WeChat open id.
 */
public class WxLoginBean {

    private long userId;
    private String token;
    private String sign;
    private String appId;
    private String name;
    private String wechat;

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

    public String getWechat() {
        return wechat;
    }
}
