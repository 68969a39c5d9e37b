/*
 * Event-bus message carrying only an action string; the raw BaseEventBus type leaves the payload
 * untyped and unset.
 */
package com.pelvivel.shengka.video.module.mine.model;

import com.pelvivel.webpage.eventbus.BaseEventBus;

/**
 * 刷新其他用户页
 */

public class RefreshAuthorVideoEvent extends BaseEventBus{

    public RefreshAuthorVideoEvent(String action){
        this.action = action;
    }
}
