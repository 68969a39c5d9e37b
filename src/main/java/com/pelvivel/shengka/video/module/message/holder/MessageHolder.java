package com.pelvivel.shengka.video.module.message.holder;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.constants.H5Constants;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.sk.niustatistic.NiuBuriedManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Row for one chat conversation; a conversation with no target id is shown as the message
 * assistant entry.
 */
public class MessageHolder extends BaseHolder<Object> {
    @BindView(R.id.message_icon)
    ImageView messageIcon;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_content)
    TextView messageContent;
    @BindView(R.id.message_time)
    TextView messageTime;
    @BindView(R.id.message_unRead_tip)
    View messageUnReadTip;
    private Conversation conversation;
    private String targetId;

    public MessageHolder(View itemView) {
        super(itemView);
        // Handles taps on the assistant row; setData installs a chat listener for rows that have a
        // target id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conversation == null || TextUtils.isEmpty(conversation.getTargetId())) {
                    NiuBuriedManager.getInstance().trackClickEvent("message_assistant_click","消息助手");
                    RouteUtils.goToWebActivity(itemView.getContext(), H5Constants.getMessageCenter(), true, false);
                }
            }
        });
    }

    @Override
    public void setData(@NonNull Object data, int position) {
        // Data must be a Conversation, or this cast throws.
        Conversation conversation = (Conversation) data;
        if (!TextUtils.isEmpty(conversation.getTargetId())) {
            targetId = conversation.getTargetId();
            // Latest messages that are neither voice nor text leave the content line unchanged.
            if (conversation.getLatestMessage() instanceof VoiceMessage) {
                messageContent.setText(itemView.getContext().getResources().getString(R.string.voice_text));
            } else if (conversation.getLatestMessage() instanceof TextMessage) {
                messageContent.setText(((TextMessage) conversation.getLatestMessage()).getContent());
            }
            // The unread dot appears only when at least one message is unread.
            if (conversation.getUnreadMessageCount() > 0) {
                messageUnReadTip.setVisibility(View.VISIBLE);
            } else {
                messageUnReadTip.setVisibility(View.GONE);
            }
            // Cached user info is used when present; otherwise it is fetched and the row is filled
            // in when the reply arrives.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            LogUtils.d("conversation", "userInfo---->" + (userInfo == null ? "" : (userInfo.getName() + userInfo.getPortraitUri().getPath())) + " conversation---->" + (conversation.getSenderUserName() == null));
            if (userInfo != null) {
                GlideUtils.loadCircleImageView(itemView.getContext(), userInfo.getPortraitUri(), messageIcon);
                conversation.setSenderUserName(userInfo.getName());
                messageTitle.setText(userInfo == null ? conversation.getTargetId() : userInfo.getName());
            } else {
                getUserInfo();
            }
            // Shows the received time formatted by the chat library's conversation date helper.
            messageTime.setText(RongDateUtils.getConversationFormatDate(conversation.getReceivedTime(), itemView.getContext()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the chat only if the chat client instance exists.
                    if (RongIM.getInstance() != null) {
                        NiuBuriedManager.getInstance().trackClickEvent("user_message_click","各对方用户消息入口点击");
                        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                        // The chat title falls back to the target id when no user info is cached.
                        RongIM.getInstance().startPrivateChat(itemView.getContext(), conversation.getTargetId(), user == null ? conversation.getTargetId() : user.getName());
                    }
                }
            });
        } else {
            // Rows without a target id show a fixed icon, title and text for the assistant.
            GlideUtils.loadCircleImageView(itemView.getContext(), R.mipmap.message_offical, messageIcon);
            messageTitle.setText("消息助手");
            messageContent.setText("声咖小助手：夏日酷爽挑战");
        }
    }

    private void getUserInfo() {
        // Asks the server for the profile of the current targetId.
        LwRequest.getUserInfo(targetId, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    // A reply counts only with code "0" and a non-null data element; other codes
                    // show the default avatar.
                    if (TextUtils.equals(baseResponse.getCode(), "0") && baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
                        ShowUserInfo showUserInfo = JsonUtils.decode(baseResponse.getData().toString(), ShowUserInfo.class);
                        if (showUserInfo != null) {
                            // An empty string is parsed instead of a null icon, since Uri.parse
                            // does not take null.
                            Uri uri = Uri.parse(TextUtils.isEmpty(showUserInfo.getUserIcon()) ? "" : showUserInfo.getUserIcon());
                            // Putting the profile into the chat cache lets the next bind find it
                            // without another request.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + showUserInfo.getUserId(), showUserInfo.getNickName(), uri));
                            GlideUtils.loadCircleImageView(itemView.getContext(), showUserInfo.getUserIcon(), messageIcon);
                            messageTitle.setText(showUserInfo.getNickName());
                        }
                    } else {
                        GlideUtils.loadCircleImageView(itemView.getContext(), R.mipmap.user_default_img, messageIcon);
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
