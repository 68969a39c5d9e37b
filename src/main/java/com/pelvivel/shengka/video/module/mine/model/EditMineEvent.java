/*
 * Event-bus message whose action is the given event type and whose String payload is the given
 * value.
 */
package com.pelvivel.shengka.video.module.mine.model;

import com.pelvivel.webpage.eventbus.BaseEventBus;

public class EditMineEvent extends BaseEventBus<String> {
    public EditMineEvent(String eventType, String value) {
        action = eventType;
        data = value;
    }
}
