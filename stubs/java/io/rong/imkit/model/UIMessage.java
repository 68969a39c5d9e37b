/* Stand-in for RongCloud IMKit (io.rong.imkit): a message as the chat screen shows it. */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {

    private final Message mMessage;

    private UIMessage(Message message) {
        this.mMessage = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return mMessage;
    }

    public MessageContent getContent() {
        return mMessage.getContent();
    }

    public Message.MessageDirection getMessageDirection() {
        return mMessage.getMessageDirection();
    }
}
