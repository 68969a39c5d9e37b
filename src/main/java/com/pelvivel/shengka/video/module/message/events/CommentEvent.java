/*
 * Event-bus message carrying one comment id and whether its row was just checked (isAdd true) or
 * unchecked.
 */
package com.pelvivel.shengka.video.module.message.events;

import com.pelvivel.webpage.eventbus.BaseEventBus;

public class CommentEvent extends BaseEventBus {
    public boolean isAdd;
    public String id;

    public CommentEvent(boolean isAdd, String id) {
        this.isAdd = isAdd;
        this.id = id;
    }
}
