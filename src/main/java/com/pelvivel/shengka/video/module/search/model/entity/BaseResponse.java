package com.pelvivel.shengka.video.module.search.model.entity;

/**
 * The envelope of the /skmedia* endpoints that the Observable services decode with a typed data
 * part: {code:"0", msg, data}.
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }
}
