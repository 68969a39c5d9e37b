/*
 * Hosts a RongIM conversation screen with its own header. skipUserChat seeds RongIM's user cache
 * and starts a private chat. initData reads the target id, conversation type and title from the
 * intent's data URI. initData also registers this activity as the conversation click listener and
 * a custom text message template, and recolors the input bar as the keyboard shows or hides.
 * Header buttons close the screen or open ChatUserDetailActivity for the target. Portrait taps
 * open MineAuthorActivity.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.im.SKTextMessageItemProvider;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.sk.niustatistic.NiuBuriedManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

/**
 * 用户聊天界面
 */
public class UserChatActivity extends AppBaseActivity implements RongIM.ConversationClickListener {

    @BindView(R.id.rc_ext_extension_bar_content)
    RelativeLayout rcExtBarContent;
    @BindView(R.id.chat_return)
    ImageView returnBtn;
    @BindView(R.id.chat_detail)
    ImageView chatDetail;
    @BindView(R.id.user_name)
    TextView userName;

    private final String TAG = UserChatActivity.class.getSimpleName();
    private Conversation.ConversationType conversationType;
    private String title;
    private String targetId;//点击聊天的作者id
    private String userId;

    public static void skipUserChat(Context context, String userId, String userName, String userIcon) {
        // Refreshing the cache first gives the chat the passed name and icon. A null or empty icon
        // is replaced by an empty string so Uri.parse gets a non-null argument.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userName, Uri.parse(TextUtils.isEmpty(userIcon) ? "" : userIcon)));
        RongIM.getInstance().startPrivateChat(context, userId, userName);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                statusBarDarkFont(false).
                keyboardEnable(true).
                setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // The input bar turns white while the keyboard is up and switches to the
                        // keyboard background color when it hides.
                        if (isPopup) {
                            rcExtBarContent.setBackgroundColor(getResources().getColor(R.color.white));
                        } else {
                            rcExtBarContent.setBackgroundColor(getResources().getColor(R.color.message_keybord_bg));
                        }
                    }
                }).statusBarColor(R.color.app_theme_color).init();

        // Registers on the RongIM singleton so portrait and message taps reach the callbacks
        // below.
        RongIM.getInstance().setConversationClickListener(this);
        RongIM.getInstance().registerMessageTemplate(new SKTextMessageItemProvider());
        Intent intent = getIntent();
        // Without a data URI there is no target or type to read, so the screen closes before
        // touching them.
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }
        targetId = intent.getData().getQueryParameter("targetId");
        // The type comes from the last path segment, uppercased with Locale.US so the device
        // language cannot change it. For example, "private" becomes PRIVATE. A segment that
        // matches no constant makes valueOf throw IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        title = intent.getData().getQueryParameter("title");
        LogUtils.d(TAG, title);
        // A missing title parameter gives null, which the TextView shows as empty.
        userName.setText(title);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.chat_return, R.id.chat_detail})
    public void clickChat(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.chat_return:

                NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回");
                finish();
                break;
            case R.id.chat_detail:

                // Passes targetId as the userId extra so the detail screen shows the chat partner.
                intent.setClass(this, ChatUserDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId", targetId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();

        NiuBuriedManager.getInstance().onPageEnd("chat_page", "chat_page_view_page", "聊天详情页浏览");
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        LogUtils.d(TAG, " userInfo----->" + userInfo.getUserId());
        Bundle bundle1 = new Bundle();
        // Compares ids as strings, so a logged-in id of 42 becomes "42". This tells a tap on one's
        // own portrait apart from a tap on the partner's.
        if (TextUtils.equals(userInfo.getUserId(), "" + UserInfoUtils.getUserId())) {

            NiuBuriedManager.getInstance().trackClickEvent("chat_page_view_page", "聊天用户头像");
            // The own profile needs only the isMine flag. Another user's profile also gets that
            // user's id.
            bundle1.putBoolean("isMine", true);
        } else {

            NiuBuriedManager.getInstance().trackClickEvent("other_user_head_portrait_click", "聊天用户头像");
            bundle1.putBoolean("isMine", false);
            bundle1.putString("userId", userInfo.getUserId());
        }
        RouteUtils.goToActivity(UserChatActivity.this, MineAuthorActivity.class, bundle1);
        // Returns false after navigating, as every other conversation callback here does.
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {

        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {

        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
