/*
 * Action-only event-bus message; no payload is set, and the raw base type leaves data untyped.
 */
package com.pelvivel.shengka.video.module.mine.model;

import com.pelvivel.webpage.eventbus.BaseEventBus;

/**
 * 刷新话题页
 */

public class RefreshTopicVideoEvent extends BaseEventBus{

    public RefreshTopicVideoEvent(String action){
        this.action = action;
    }
}
