package com.pelvivel.shengka.video.module.message.events;

import io.rong.imlib.model.Message;

/**
 * Posted by IMManager for the conversation list. Type 0 (the default) carries a message that was
 * received or sent; type 1 asks for the whole list to be reloaded (after the IM connection is up).
 */
public class RongMessageEvent {

    private int type;
    private Message message;

    public RongMessageEvent() {
    }

    public RongMessageEvent(Message message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Message getMessage() {
        return message;
    }
}
