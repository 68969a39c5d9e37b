/*
 * Server reply holding a code, a message and a list of voice items.
 */
package com.pelvivel.shengka.video.module.home.bean;

import java.util.List;

public class VoicesResponse {
    public List<VoiceBean> data;

    public String msg;

    public int code;
}
