package com.pelvivel.shengka.video.base.http.response;

import com.google.gson.JsonElement;

/**
 * @description 用户中台响应 {code, message, data}
 * Success is code "0000". SkUserCallback opens the login screen for "100007" / "a100007".
 */
public class BaseUserResponse {
    private String code;
    private String message;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
