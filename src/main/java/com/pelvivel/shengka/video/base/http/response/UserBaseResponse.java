/*
 * Generic reply envelope that pairs message, code and timestamp with a data payload of type T; it
 * declares no accessors.
 */
package com.pelvivel.shengka.video.base.http.response;

import java.io.Serializable;

/**
 * @description 项目中所有用户响应基类
 */
public class UserBaseResponse<T> implements Serializable {
    private String message; //返回描述
    private String code;        //返回值
    private T data;      //返回对象
    private String timestamp;
}
