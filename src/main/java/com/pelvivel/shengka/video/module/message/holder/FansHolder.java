/*
 * Binds a fan notification row and lets the viewer follow or unfollow that user. setData accepts
 * any object but fills the views only for a FansMessage. It shows the name, the avatar (the app
 * icon when empty), the description, the time, and a follow button that is selected when fansState
 * is 1. The follow button sends the opposite state through LwRequest.attentionOrNotByVideo. On a
 * response with code "0", the new state is written into the message that was tapped, and the
 * button is redrawn only if the row still shows that message.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.os.Bundle;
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
import com.pelvivel.shengka.video.module.message.bean.FansMessage;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.sk.niustatistic.NiuBuriedManager;

public class FansHolder extends BaseHolder<Object> implements View.OnClickListener {
    @BindView(R.id.fans_img)
    ImageView fansImg;
    @BindView(R.id.fans_name)
    TextView fansName;
    @BindView(R.id.fans_message_desc)
    TextView fansMessageDesc;
    @BindView(R.id.fans_message_time)
    TextView fansMessageTime;
    @BindView(R.id.fans_follow)
    ImageView fansFollow;
    /**
     * Most recently bound message. The click handlers read it, and followFans compares it with the
     * message that was tapped.
     */
    private FansMessage fansMessage;

    public FansHolder(View itemView) {
        super(itemView);
        fansImg.setOnClickListener(this);
        fansFollow.setOnClickListener(this);
    }

    @Override
    public void setData(@NonNull Object data, int position) {
        // Data that is not a FansMessage leaves both the views and fansMessage unchanged, so the
        // row keeps whatever it showed before.
        if (data instanceof FansMessage) {
            this.fansMessage = (FansMessage) data;
            if (!TextUtils.isEmpty(fansMessage.getNickName())) {
                fansName.setText(fansMessage.getNickName());
            } else {
                fansName.setText("");
            }
            if (!TextUtils.isEmpty(fansMessage.getUserIcon())) {
                GlideUtils.loadCircleImageView(itemView.getContext(), fansMessage.getUserIcon(), fansImg);
            } else {
                fansImg.setImageResource(R.mipmap.app_icon);
            }
            // Only state 1 selects the follow button; any other value shows it unselected.
            fansFollow.setSelected(fansMessage.getFansState() == 1);
            fansMessageDesc.setText(fansMessage.getNoticeContent());
            fansMessageTime.setText(fansMessage.getCreateTime());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fans_img:
                NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click", "点击头像");
                Bundle data = new Bundle();
                // Uses the same isMine/userId convention as the comment row, keyed on
                // attentionUserId rather than a user id.
                if (fansMessage.getAttentionUserId() == UserInfoUtils.getUserId()) {
                    data.putBoolean("isMine", true);
                } else {
                    data.putBoolean("isMine", false);
                    data.putString("userId", fansMessage.getAttentionUserId() + "");
                }
                RouteUtils.goToActivity(itemView.getContext(), MineAuthorActivity.class, data);
                break;
            case R.id.fans_follow:
                // The event name and the requested state both follow fansState. With state 1 it
                // tracks unfollow_click and requests 0; with any other value, for example 0, it
                // tracks follow_click and requests 1.
                NiuBuriedManager.getInstance().trackClickEvent(fansMessage.getFansState() != 1 ? "follow_click" : "unfollow_click", fansMessage.getFansState() != 1 ? "关注" : "取消关注");
                followFans(fansMessage.getAttentionUserId(), fansMessage.getFansState() != 1 ? 1 : 0);
                break;
        }
    }

    private void followFans(long attentinUserId, final int state) {
        // The tapped message is captured before the request because the holder can be rebound to
        // another message before the callback runs.
        final FansMessage target = fansMessage;
        LwRequest.attentionOrNotByVideo(attentinUserId, state, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.getCode().equals("0")) {
                    // The model is updated even if the row has moved on, so a later bind of that
                    // message shows the new state.
                    target.setFansState(state);
                    // Reference check: the button is redrawn only while this row still displays
                    // the tapped message, which keeps another user's row from being marked
                    // wrongly.
                    if (fansMessage == target) {
                        fansFollow.setSelected(state == 1);
                    }
                }
            }

            // On failure neither the model nor the button changes, so the old follow state stays
            // visible.
            @Override
            public void onFailure(String message) {

            }
        });
    }
}
