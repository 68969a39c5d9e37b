/* Stand-in for RongCloud IMLib (io.rong.imlib): one message of a conversation. */
package io.rong.imlib.model;

public class Message {

    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private int mMessageId;
    private String mSenderUserId;
    private MessageDirection mMessageDirection;
    private SentStatus mSentStatus;
    private long mSentTime;
    private long mReceivedTime;
    private long mReadTime;
    private MessageContent mContent;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.mTargetId = targetId;
        message.mConversationType = type;
        message.mContent = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        this.mMessageId = messageId;
    }

    public String getSenderUserId() {
        return mSenderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.mSenderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return mMessageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.mMessageDirection = messageDirection;
    }

    public SentStatus getSentStatus() {
        return mSentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.mSentStatus = sentStatus;
    }

    public long getSentTime() {
        return mSentTime;
    }

    public void setSentTime(long sentTime) {
        this.mSentTime = sentTime;
    }

    public long getReceivedTime() {
        return mReceivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.mReceivedTime = receivedTime;
    }

    public long getReadTime() {
        return mReadTime;
    }

    public MessageContent getContent() {
        return mContent;
    }

    public enum MessageDirection {
        SEND(1),
        RECEIVE(2);

        private final int mValue;

        MessageDirection(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * This stub stops at READ (50), while RongCloud's SentStatus also has DESTROYED (60) and
     * CANCELED (70).
     */
    public enum SentStatus {
        SENDING(10),
        FAILED(20),
        SENT(30),
        RECEIVED(40),
        READ(50);

        private final int mValue;

        SentStatus(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}
