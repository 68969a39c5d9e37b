/*
 * Event-bus message carrying an action and, as its data, an attention type string.
 */
package com.pelvivel.shengka.video.module.home.bean;

import com.pelvivel.webpage.eventbus.BaseEventBus;

public class RefreshUserEvent extends BaseEventBus<String> {

    public RefreshUserEvent(String action, String attentionType) {
        this.action = action;
        this.data = attentionType;
    }
}
