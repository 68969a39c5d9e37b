/* Stand-in for RongCloud IMLib (io.rong.imlib): a conversation with one target (its latest message, times, unread count, pin). */
package io.rong.imlib.model;

public class Conversation {

    private ConversationType mConversationType;
    private String mTargetId;
    private MessageContent mLatestMessage;
    private long mSentTime;
    private long mReceivedTime;
    private int mUnreadMessageCount;
    private boolean mTop;
    private String mSenderUserName;

    public ConversationType getConversationType() {
        return mConversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.mConversationType = conversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public void setTargetId(String targetId) {
        this.mTargetId = targetId;
    }

    public MessageContent getLatestMessage() {
        return mLatestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.mLatestMessage = latestMessage;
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

    public int getUnreadMessageCount() {
        return mUnreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.mUnreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return mTop;
    }

    public void setTop(boolean top) {
        this.mTop = top;
    }

    public String getSenderUserName() {
        return mSenderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.mSenderUserName = senderUserName;
    }

    public enum ConversationType {
        /**
         * Only PRIVATE exists in this stub, while RongCloud's ConversationType also has GROUP,
         * CHATROOM, SYSTEM and other kinds, each with an int value.
         */
        PRIVATE
    }
}
