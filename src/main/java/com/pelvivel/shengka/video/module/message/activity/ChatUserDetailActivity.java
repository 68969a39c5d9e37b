/*
 * Shows the profile of one chat partner, whose id arrives as the userId extra, and offers settings
 * for that private conversation. initData reads the id and loads the profile from the server; the
 * pin state is read from IMManager to set the pin icon only after a successful load. Clicks open
 * the partner's profile page, toggle pinning, clear history, open a blacklist popup or open a
 * report screen. A pin change posts a type 1 RongMessageEvent so the message list reloads, and a
 * JoinBlackEvent on the bus sends the blacklist request for the current userId.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.im.IMManager;
import com.pelvivel.shengka.video.module.im.ResultCallback;
import com.pelvivel.shengka.video.module.message.events.JoinBlackEvent;
import com.pelvivel.shengka.video.module.message.events.RongMessageEvent;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;
import com.pelvivel.shengka.video.module.widget.popupWindow.JoinBlackListPopup;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;

import io.rong.imlib.model.Conversation;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ChatUserDetailActivity extends AppBaseActivity {
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_desc)
    TextView userDesc;
    @BindView(R.id.stick_chat)
    ImageView stickChat;
    @BindView(R.id.clear_chat_info)
    TextView clearChatInfo;
    @BindView(R.id.join_blackList)
    ImageView joinBlackList;
    @BindView(R.id.report_content)
    LinearLayout reportContent;
    @BindView(R.id.check_user_info)
    TextView checkUserInfo;

    /**
     * Partner id from the intent extras; it stays null when no extras are passed, and every server
     * and IM call below uses it as it is.
     */
    private String userId;
    private final String TAG = ChatUserDetailActivity.class.getSimpleName();
    JoinBlackListPopup blackListPopup;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat_user_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.app_theme_color)
                .init();
        // Without extras, no profile request is sent and userId stays null.
        if(getIntent() != null && getIntent().getExtras() != null){
            userId = getIntent().getExtras().getString("userId");
            LogUtils.d(TAG, "userId------>" + userId);
            getUserInfo();
        }
        blackListPopup = new JoinBlackListPopup(this);
    }

    @OnClick({R.id.check_user_info,R.id.stick_chat, R.id.clear_chat_info, R.id.join_blackList, R.id.report_content, R.id.return_btn})
    public void clickChat(View v) {
        switch (v.getId()) {
            case R.id.check_user_info:
                Bundle bundle =new Bundle();
                // Compares userId with the current user's id as text; a match opens the page in
                // own-profile mode with no id, and otherwise the partner id is passed on.
                if(TextUtils.equals(userId, ""+UserInfoUtils.getUserId())){
                    bundle.putBoolean("isMine",true);
                }else{
                    bundle.putBoolean("isMine",false);
                    bundle.putString("userId",""+userId);
                }
                RouteUtils.goToActivity(this, MineAuthorActivity.class,bundle);
                break;
            case R.id.stick_chat:
                NiuBuriedManager.getInstance().trackClickEvent("top_chat_close_click","置顶");
                stickChatInfo();
                break;
            case R.id.clear_chat_info:
                NiuBuriedManager.getInstance().trackClickEvent("empty_click","清空聊天内容");
                clearChatContent();
                break;
            case R.id.join_blackList:
                blackListPopup.showPopupWindow();
                break;
            case R.id.report_content:
                // The report screen opens only for a non-empty userId, but the tracking event is
                // sent either way.
                if(!TextUtils.isEmpty(userId)){
                    Intent intent = new Intent(this, ReportActivity.class);
                    intent.putExtra("userId",userId);
                    startActivity(intent);
                }
                NiuBuriedManager.getInstance().trackClickEvent("report_click","举报");
                break;
            case R.id.return_btn:
                finish();
                break;
        }
    }

    /**
     * Any JoinBlackEvent received while this activity is subscribed triggers the blacklist request
     * for the shown userId; the event's content is not read.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void joinBlackEvent(JoinBlackEvent event){
        addBlackUser(userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("other_pesonal_detail_page", "other_pesonal_detail_page_view_page","其他用户详情页浏览");
    }

    /**
     * Success needs code "0" and data that is neither null nor JSON null; any other code shows the
     * server message as a toast, while a null response or a failure does nothing.
     */
    private void getUserInfo() {
        LwRequest.getUserInfo(userId, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    if (TextUtils.equals(baseResponse.getCode(), "0")
                            && baseResponse.getData() != null
                            && !baseResponse.getData().isJsonNull()
                    ){
                        ShowUserInfo showUserInfo = JsonUtils.decode(baseResponse.getData().toString(), ShowUserInfo.class);
                        if (showUserInfo != null) {
                            showUserInfo(showUserInfo);
                            // The pin state is read only after the profile is shown, so if the
                            // profile fails the pin icon keeps its layout default.
                            isStickChatInfo();
                        }
                    } else {
                        ToastUtils.showSmallToast(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }
        });
    }


    private void showUserInfo(ShowUserInfo showUserInfo) {
        if (!TextUtils.isEmpty(showUserInfo.getUserIcon())){
            GlideUtils.loadCircleImageView(this,showUserInfo.getUserIcon(), userImg);
        } else {
            GlideUtils.loadCircleImageView(this,R.mipmap.app_icon, userImg);
        }

        userName.setText(showUserInfo.getNickName());
        userDesc.setText(showUserInfo.getExtendVO().getAutograph());
    }

    private void isStickChatInfo() {
        IMManager.getInstance().getConversationIsOnTop(Conversation.ConversationType.PRIVATE, userId, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.d(TAG, " aboolean---->" + aBoolean);
                // The icon's selected state mirrors whether the conversation is pinned.
                stickChat.setSelected(aBoolean);
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }

    private void stickChatInfo() {
        // Requests the opposite of the icon's current selected state; the icon flips only once the
        // IM call succeeds, so a failure leaves it unchanged.
        IMManager.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, userId, stickChat.isSelected() ? false : true, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                stickChat.setSelected(stickChat.isSelected() ? false : true);
                RongMessageEvent event = new RongMessageEvent();
                // Type 1 makes the message list fragment ask its presenter for a reloaded
                // conversation list, which reflects the new pin order.
                event.setType(1);
                EventBusManager.getInstance().post(event);
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }

    private void clearChatContent() {
        // Only logs the outcome; the screen does not change after clearing.
        IMManager.getInstance().cleanHistoryMessage(Conversation.ConversationType.PRIVATE, userId, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.d(TAG, "clearChatContent---->" + aBoolean);
            }

            @Override
            public void onFail(int errorCode) {
                LogUtils.d(TAG, " clearChatContent---->" + errorCode);
            }
        });
    }

    public void addBlackUser(String userId) {
        LwRequest.addBlackUser(userId, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The icon is marked selected only on code "0", and nothing here sets it back to
                // unselected.
                if(baseResponse != null && baseResponse.getCode().equals("0")){
                    joinBlackList.setSelected(true);
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }
        });
    }
}
