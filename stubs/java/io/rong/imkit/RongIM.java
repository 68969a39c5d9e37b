/*
 * Stand-in for RongCloud IMKit (io.rong.imkit): the IM entry point of the app over the in-memory
 * RongIMClient. It keeps the user info provider and cache, the send and click listeners and the
 * message templates, and opens the chat screen (rong://<package>/conversation/<type>?targetId=&title=).
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class RongIM {

    private static final RongIM sInstance = new RongIM();

    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> sTemplates =
            new LinkedHashMap<>();
    private static volatile ConversationClickListener sConversationClickListener;

    static {
        sTemplates.put(TextMessage.class, new TextMessageItemProvider());
    }

    private volatile OnSendMessageListener mSendMessageListener;
    private volatile boolean mNewComingMessageIcon;
    private volatile boolean mUnreadMessageIcon;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * The enablePush argument is ignored in this stub, while IMKit uses it to decide whether push
     * is set up along with the client.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
        RongIMClient.init(context, appKey);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /** The provider is asked for users missing from the cache; cacheProvided keeps its answers. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean cacheProvided) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, cacheProvided);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        sConversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return sConversationClickListener;
    }

    /** Shows messages whose content is the provider's @ProviderTag class with that provider. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        synchronized (sTemplates) {
            sTemplates.put(tag.messageContent(), provider);
        }
    }

    /** The provider registered for the content's class, or null. */
    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> contentClass) {
        synchronized (sTemplates) {
            return sTemplates.get(contentClass);
        }
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * In this stub these two flags are only stored and never read, while IMKit uses them to show
     * the new-message and unread-message icons on its chat screen.
     */
    public void enableNewComingMessageIcon(boolean enable) {
        this.mNewComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        this.mUnreadMessageIcon = enable;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        this.mSendMessageListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    /** Opens the chat screen with the user through the rong:// intent. */
    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    private void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends through the OnSendMessageListener first (it may change the message or return null
     * to cancel), then reports the outcome to it with onSent.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = mSendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message sent) {
                if (callback != null) {
                    callback.onAttached(sent);
                }
            }

            @Override
            public void onSuccess(Message sent) {
                if (callback != null) {
                    callback.onSuccess(sent);
                }
                if (listener != null) {
                    listener.onSent(sent, null);
                }
            }

            @Override
            public void onError(Message sent, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(sent, errorCode);
                }
                if (listener != null) {
                    // Every failed send reaches onSent as UNKNOWN, the only value of this stub's
                    // enum, whereas IMKit's enum also has specific codes such as
                    // REJECTED_BY_BLACKLIST and NOT_IN_GROUP.
                    listener.onSent(sent, SentMessageErrorCode.UNKNOWN);
                }
            }
        });
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public interface UserInfoProvider {

        /** The user's info, or null when it is not at hand (refreshUserInfoCache can add it later). */
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {

        /** Returns the message to send, or null to cancel. */
        Message onSend(Message message);

        /** errorCode is null on success. Returns true when the app handled the outcome itself. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface ConversationClickListener {

        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public enum SentMessageErrorCode {
        UNKNOWN
    }
}
