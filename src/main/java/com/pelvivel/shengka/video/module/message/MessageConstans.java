/*
 * Holds two string keys naming message kinds: plain text and voice.
 */
package com.pelvivel.shengka.video.module.message;

public class MessageConstans {
    //文本消息
    public static final String MESSAGE_TYPE_TEXT = "TextMsg";
    //语音消息
    public static final String MESSAGE_TYPE_VOICE = "RC:VcMsg";
}
