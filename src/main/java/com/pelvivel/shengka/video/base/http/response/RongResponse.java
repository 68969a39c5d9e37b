package com.pelvivel.shengka.video.base.http.response;

/**
 * @description 融云 user/getToken.json 响应, only the token is read
 */
public class RongResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
