package com.pelvivel.shengka.video.base.http.response;

import com.google.gson.JsonElement;

/**
 * @description 业务响应
 * The /skmedia* endpoints answer {code:"0", msg, data}, the /api/* endpoints {code:"0000", message,
 * data}. data stays raw JSON; callers decode it into their own types.
 */
public class BaseResponse {
    private String code;
    private String msg;
    private String message;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    /**
     * True for either success code: "0" (/skmedia*) or "0000" (/api/*).
     */
    public boolean isSuccess() {
        return "0".equals(code) || "0000".equals(code);
    }
}
