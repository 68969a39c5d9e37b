/*
 * Holds a bridge call's action name and its still-untyped data payload.
 */
package com.pelvivel.shengka.video.module.jsbridge.entity;

public class JsBridgeEntity {
    public String action;

    public Object data;
}
