/*
 * Event-bus message that stores a count type as the action and the count itself as a String
 * payload.
 */
package com.pelvivel.shengka.video.module.mine.model;

import com.pelvivel.webpage.eventbus.BaseEventBus;

/**
 * 赞、艾特等本地数量
 */
public class LocalCountEvent extends BaseEventBus<String> {

    public LocalCountEvent(String type, String count) {
        action = type;
        data = count;
    }
}
