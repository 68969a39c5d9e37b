package com.pelvivel.shengka.video.module.message.events;

import com.pelvivel.webpage.eventbus.BaseEventBus;

/**
 * Event-bus message with no fields; its type alone is the signal to subscribers.
 */
public class JoinBlackEvent extends BaseEventBus {
    public JoinBlackEvent() {
    }
}
