/*
 * Stand-in for RongCloud IMKit (io.rong.imkit): the chat body. It reads the target from the
 * hosting activity's rong:// intent (targetId query parameter, type as last path segment), lists
 * the conversation's messages oldest first (each with the sender's name above it, drawn by the
 * template registered for its content on a bubble), marks them read, and sends the typed text as a
 * TextMessage. Clicks go to RongIM's ConversationClickListener.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private static final int HISTORY_COUNT = 100;

    private final List<Message> mMessages = new ArrayList<>();
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private MessageAdapter mAdapter;
    private EditText mInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView listView = new ListView(context);
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mAdapter = new MessageAdapter();
        listView.setAdapter(mAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        mInput = new EditText(context);
        inputBar.addView(mInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        readTarget();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads only here and after a send, so a new incoming message appears only on
        // the next resume; IMKit's fragment adds received messages as they arrive.
        loadMessages();
    }

    private void readTarget() {
        Uri uri = getActivity() == null || getActivity().getIntent() == null ? null : getActivity().getIntent().getData();
        if (uri == null || uri.getLastPathSegment() == null) {
            return;
        }
        mTargetId = uri.getQueryParameter("targetId");
        mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
    }

    private void loadMessages() {
        if (mTargetId == null) {
            return;
        }
        // Only the newest HISTORY_COUNT messages are shown and older ones can't be loaded, unlike
        // IMKit, which pages in older history as the user scrolls up.
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, HISTORY_COUNT,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        mMessages.clear();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            mMessages.add(messages.get(i));
                        }
                        mAdapter.notifyDataSetChanged();
                        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /** The input is cleared once the message is stored; the list reloads after the send. */
    private void sendText() {
        String text = mInput.getText().toString().trim();
        if (mTargetId == null || text.isEmpty()) {
            return;
        }
        Message message = Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                mInput.setText("");
            }

            @Override
            public void onSuccess(Message message) {
                loadMessages();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                loadMessages();
            }
        });
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Message getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mMessages.get(position).getMessageId();
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message message = getItem(position);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(sent ? Gravity.END : Gravity.START);

            final String senderId = message.getSenderUserId();
            UserInfo known = RongUserInfoManager.getInstance().getUserInfo(senderId);
            final UserInfo sender = known != null ? known : new UserInfo(senderId, senderId, null);
            // The sender's name takes the place of IMKit's portrait image, so onUserPortraitClick
            // and onUserPortraitLongClick fire from a tap on the name.
            TextView name = new TextView(context);
            name.setText(sender.getName());
            name.setOnClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null) {
                    listener.onUserPortraitClick(context, mConversationType, sender, mTargetId);
                }
            });
            name.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                return listener != null && listener.onUserPortraitLongClick(context, mConversationType, sender, mTargetId);
            });
            row.addView(name);

            IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
            final View content;
            if (provider != null) {
                content = provider.newView(context, row);
                provider.bindView(content, position, message.getContent(), UIMessage.obtain(message));
            } else {
                TextView unknown = new TextView(context);
                unknown.setText("[" + message.getContent().getClass().getSimpleName() + "]");
                content = unknown;
            }
            content.setOnClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null) {
                    listener.onMessageClick(context, v, message);
                }
            });
            content.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                return listener != null && listener.onMessageLongClick(context, v, message);
            });
            // a plain bubble sized to the message: received light, sent dark
            content.setBackgroundColor(sent ? 0xFF3A6FD8 : 0xFFF2F2F2);
            row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }
    }
}
