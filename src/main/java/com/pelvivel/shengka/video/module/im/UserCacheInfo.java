package com.pelvivel.shengka.video.module.im;

/**
 * The RongCloud user id and the token it connected with.
 */
public class UserCacheInfo {
    private String id;
    private String loginToken;

    public UserCacheInfo(String id, String loginToken) {
        this.id = id;
        this.loginToken = loginToken;
    }

    public String getId() {
        return id;
    }

    public String getLoginToken() {
        return loginToken;
    }
}
