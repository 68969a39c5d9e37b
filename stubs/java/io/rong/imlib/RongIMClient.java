/*
 * Stand-in for RongCloud IMLib (io.rong.imlib): an in-memory IM client with no network.
 * connect accepts a token of the form "<userId>@<anything>" (as stubs/server's user/getToken.json
 * hands out) and connects as that user; any other token is rejected as incorrect. Each user's
 * conversations and messages live in memory for the life of the process; a sent message is also
 * put, as received and unread, into the target user's store, where that user finds it on a later
 * connect. Results are delivered on
 * the main thread, like the real SDK's.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    private static final RongIMClient sInstance = new RongIMClient();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, UserData> mUsers = new HashMap<>();

    private Context mContext;
    private String mAppKey;
    private OnReceiveMessageListener mReceiveMessageListener;
    private ConnectionStatusListener mConnectionStatusListener;
    private ConnectionStatusListener.ConnectionStatus mStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String mCurrentUserId;
    private int mNextMessageId = 1;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return sInstance;
    }

    /**
     * The context and app key are only stored and never read again; the real client uses the key
     * to identify the app to RongCloud's servers.
     */
    public static void init(Context context, String appKey) {
        synchronized (sInstance) {
            sInstance.mContext = context.getApplicationContext();
            sInstance.mAppKey = appKey;
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        synchronized (sInstance) {
            sInstance.mReceiveMessageListener = listener;
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        synchronized (sInstance) {
            sInstance.mConnectionStatusListener = listener;
        }
    }

    /** Connects as the user named before the '@' of the token. */
    public static void connect(String token, final ConnectCallback callback) {
        sInstance.doConnect(token, callback);
    }

    private synchronized void doConnect(String token, final ConnectCallback callback) {
        int at = token == null ? -1 : token.indexOf('@');
        if (at <= 0) {
            mCurrentUserId = null;
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            post(() -> {
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
            });
            return;
        }
        final String userId = token.substring(0, at);
        // CONNECTING and CONNECTED are set back to back with no wait, so a status listener gets
        // both posts in a row; the real client reaches CONNECTED only after the server answers.
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        mCurrentUserId = userId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> {
            if (callback != null) {
                callback.onSuccess(userId);
            }
        });
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    public synchronized String getCurrentUserId() {
        return mCurrentUserId;
    }

    /** Disconnects; the user's data stays for the next connect as the same user. */
    public synchronized void logout() {
        // Nothing else is stopped here; the real logout also stops push notifications for the
        // user.
        mCurrentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /**
     * Stores the message as sent by the current user in its conversation and delivers it to the
     * target, then reports onAttached and onSuccess. Fails with IPC_DISCONNECT when not connected.
     */
    public synchronized void sendMessage(final Message message, String pushContent, String pushData,
                                         final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are never used here, while the real SDK puts them in the
        // offline push notification sent to the target.
        message.setMessageDirection(Message.MessageDirection.SEND);
        UserData data = currentUser();
        if (data == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            post(() -> {
                if (callback != null) {
                    callback.onError(message, ErrorCode.IPC_DISCONNECT);
                }
            });
            return;
        }
        message.setMessageId(mNextMessageId++);
        message.setSenderUserId(mCurrentUserId);
        // A sent time already set by the caller is kept; in the real SDK the sent time comes from
        // the server.
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        message.setSentStatus(Message.SentStatus.SENT);
        store(data, message, false);
        deliver(userData(message.getTargetId()), message);
        // onAttached and onSuccess run in one posted task with nothing between them, while the
        // real SDK reports success only after the server accepts the message.
        post(() -> {
            if (callback != null) {
                callback.onAttached(message);
                callback.onSuccess(message);
            }
        });
    }

    /** Puts a received copy of the sent message into the target user's store. */
    private void deliver(UserData target, Message sent) {
        final Message received = Message.obtain(sent.getSenderUserId(), sent.getConversationType(), sent.getContent());
        received.setMessageId(mNextMessageId++);
        received.setSenderUserId(sent.getSenderUserId());
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        received.setSentStatus(Message.SentStatus.RECEIVED);
        received.setSentTime(sent.getSentTime());
        received.setReceivedTime(System.currentTimeMillis());
        store(target, received, true);
        final OnReceiveMessageListener listener = mReceiveMessageListener;
        // The listener fires only when the connected user sent the message to itself, since no
        // second live client exists in this process.
        if (listener != null && sent.getTargetId().equals(mCurrentUserId)) {
            // left is always 0 here, where the real SDK passes how many received messages are
            // still queued after this one; the listener's return value is never read.
            post(() -> listener.onReceived(received, 0));
        }
    }

    private static void store(UserData data, Message message, boolean unread) {
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> messages = data.messages.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            data.messages.put(key, messages);
        }
        messages.add(message);
        Conversation conversation = data.conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setConversationType(message.getConversationType());
            conversation.setTargetId(message.getTargetId());
            data.conversations.put(key, conversation);
        }
        conversation.setLatestMessage(message.getContent());
        conversation.setSentTime(message.getSentTime());
        conversation.setReceivedTime(message.getReceivedTime() > 0 ? message.getReceivedTime() : message.getSentTime());
        if (unread) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    /** The conversations of the given types (all when none given): pinned first, then newest first. */
    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback,
                                                 Conversation.ConversationType... types) {
        UserData data = currentUser();
        if (data == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> result = new ArrayList<>();
        for (Conversation conversation : data.conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                result.add(copy(conversation));
            }
        }
        Collections.sort(result, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(latestTime(b), latestTime(a));
        });
        succeed(callback, result);
    }

    /** The conversation, or null when there is none with that target. */
    public synchronized void getConversation(Conversation.ConversationType type, String targetId,
                                             ResultCallback<Conversation> callback) {
        UserData data = currentUser();
        if (data == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        Conversation conversation = data.conversations.get(key(type, targetId));
        succeed(callback, conversation == null ? null : copy(conversation));
    }

    /**
     * Up to count messages older than oldestMessageId (-1: the newest ones), newest first.
     */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId,
                                                int oldestMessageId, int count,
                                                ResultCallback<List<Message>> callback) {
        UserData data = currentUser();
        if (data == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        List<Message> result = new ArrayList<>();
        List<Message> messages = data.messages.get(key(type, targetId));
        if (messages != null) {
            for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = messages.get(i);
                if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) {
                    result.add(message);
                }
            }
        }
        succeed(callback, result);
    }

    /** Deletes every message of the conversation; the conversation stays, without a latest message. */
    public synchronized void clearMessages(Conversation.ConversationType type, String targetId,
                                           ResultCallback<Boolean> callback) {
        UserData data = currentUser();
        if (data == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        String key = key(type, targetId);
        data.messages.remove(key);
        Conversation conversation = data.conversations.get(key);
        if (conversation != null) {
            conversation.setLatestMessage(null);
            conversation.setUnreadMessageCount(0);
        }
        succeed(callback, true);
    }

    /**
     * Deletes the messages sent or received up to recordTime. Here the in-memory store stands for
     * the server's history as well.
     */
    public synchronized void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId,
                                                        long recordTime, final OperationCallback callback) {
        UserData data = currentUser();
        if (data == null) {
            if (callback != null) {
                post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            }
            return;
        }
        String key = key(type, targetId);
        List<Message> messages = data.messages.get(key);
        if (messages != null) {
            for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                Message message = it.next();
                if (Math.max(message.getSentTime(), message.getReceivedTime()) <= recordTime) {
                    it.remove();
                }
            }
            Conversation conversation = data.conversations.get(key);
            if (conversation != null) {
                conversation.setLatestMessage(messages.isEmpty() ? null : messages.get(messages.size() - 1).getContent());
            }
        }
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                                       ResultCallback<Boolean> callback) {
        UserData data = currentUser();
        if (data == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        Conversation conversation = data.conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
        succeed(callback, true);
    }

    /** Pins or unpins the conversation, creating an empty one if needed; reports true. */
    public synchronized void setConversationToTop(Conversation.ConversationType type, String targetId,
                                                  boolean isTop, ResultCallback<Boolean> callback) {
        UserData data = currentUser();
        if (data == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        String key = key(type, targetId);
        Conversation conversation = data.conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setConversationType(type);
            conversation.setTargetId(targetId);
            data.conversations.put(key, conversation);
        }
        conversation.setTop(isTop);
        succeed(callback, true);
    }

    /** Removes the conversation from the list (its messages stay); reports whether it existed. */
    public synchronized void removeConversation(Conversation.ConversationType type, String targetId,
                                                ResultCallback<Boolean> callback) {
        UserData data = currentUser();
        if (data == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        succeed(callback, data.conversations.remove(key(type, targetId)) != null);
    }

    /** The connected user's data, or null when not connected. */
    private UserData currentUser() {
        if (mStatus != ConnectionStatusListener.ConnectionStatus.CONNECTED || mCurrentUserId == null) {
            return null;
        }
        return userData(mCurrentUserId);
    }

    private UserData userData(String userId) {
        UserData data = mUsers.get(userId);
        if (data == null) {
            data = new UserData();
            mUsers.put(userId, data);
        }
        return data;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus status) {
        mStatus = status;
        final ConnectionStatusListener listener = mConnectionStatusListener;
        if (listener != null) {
            post(() -> listener.onChanged(status));
        }
    }

    private <T> void succeed(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            post(() -> callback.onSuccess(result));
        }
    }

    private void fail(final ResultCallback<?> callback, final ErrorCode errorCode) {
        if (callback != null) {
            post(() -> callback.onError(errorCode));
        }
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private static long latestTime(Conversation conversation) {
        return Math.max(conversation.getSentTime(), conversation.getReceivedTime());
    }

    private static Conversation copy(Conversation source) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(source.getConversationType());
        conversation.setTargetId(source.getTargetId());
        conversation.setLatestMessage(source.getLatestMessage());
        conversation.setSentTime(source.getSentTime());
        conversation.setReceivedTime(source.getReceivedTime());
        conversation.setUnreadMessageCount(source.getUnreadMessageCount());
        conversation.setTop(source.isTop());
        conversation.setSenderUserName(source.getSenderUserName());
        return conversation;
    }

    private static final class UserData {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, List<Message>> messages = new HashMap<>();
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {

        /** The token was not accepted; a new one is needed. */
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {

        /** Returns true when the app handled the message itself (no notification). */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            /**
             * Nothing here ever sets this status; the real client reports it when the same user
             * logs in on another device.
             */
            KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1),
        IPC_DISCONNECT(-2),
        RC_CONN_USER_OR_PASSWD_ERROR(31004);

        private final int mValue;

        ErrorCode(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}
