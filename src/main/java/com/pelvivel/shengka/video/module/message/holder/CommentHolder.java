/*
 * Binds one comment notification to a list row and routes its taps. setData fills the avatar,
 * name, text, optional voice duration, time and video thumbnail, using the app icon or empty
 * values when data is missing. It also installs a row listener that, only in manager mode, toggles
 * the check mark and posts a CommentEvent with the new state and the comment id. setIsManager and
 * setIsAll drive the check mark from outside. The avatar and thumbnail listeners are set once in
 * the constructor and read the most recently bound commentMessage, so they rely on setData having
 * run first.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.message.bean.CommentMessage;
import com.pelvivel.shengka.video.module.message.events.CommentEvent;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.HomeClickCommonData;

public class CommentHolder extends BaseHolder<CommentMessage> implements View.OnClickListener {
    @BindView(R.id.user_img)
    ImageView commentUserImg;
    @BindView(R.id.user_name)
    TextView commentUserName;
    @BindView(R.id.comment_message_content)
    TextView commentMessageContent;
    @BindView(R.id.comment_voice_content)
    LinearLayout commentVoiceContent;
    @BindView(R.id.comment_voice_img)
    public ImageView commentVoiceImg;
    @BindView(R.id.comment_voice_time)
    TextView commentVoiceTime;
    @BindView(R.id.comment_message_time)
    TextView commentMessageTime;
    @BindView(R.id.comment_video_img)
    ImageView commentVideoImg;
    @BindView(R.id.comment_message_check)
    ImageView commentMessageCheck;
    /**
     * Last bound comment. The constructor's click handlers read it, and setData compares it by
     * reference to detect that the row has been reused.
     */
    private CommentMessage commentMessage;
    private boolean isManager;
    private String url = "http://media.example/voice/amr/sample_amr.amr";

    public CommentHolder(View itemView) {
        super(itemView);
        // Attached once rather than on every bind, because the handlers look up commentMessage
        // when the click happens.
        commentUserImg.setOnClickListener(this);
        commentVideoImg.setOnClickListener(this);
    }

    /**
     * The check mark is shown only in manager mode, and row taps toggle it only then. Leaving
     * manager mode clears it.
     */
    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
        if (isManager) {
            commentMessageCheck.setVisibility(View.VISIBLE);
        } else {
            commentMessageCheck.setVisibility(View.GONE);
            commentMessageCheck.setSelected(false);
        }
    }

    /**
     * This method only turns the mark on. Passing false leaves every row's current check state
     * alone; marks are cleared through setIsManager(false) or by binding a different comment.
     */
    public void setIsAll(boolean isAll) {
        if (isAll) {
            commentMessageCheck.setSelected(true);
        }
    }

    @Override
    public void setData(@NonNull final CommentMessage data, int position) {
        // A row reused for another comment starts unchecked.
        if (commentMessage != data) {
            commentMessageCheck.setSelected(false);
        }
        this.commentMessage = data;
        // A fresh listener is set on each bind so that it captures this call's data; outside
        // manager mode a row tap does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isManager) {
                    if (commentMessageCheck.isSelected()) {
                        commentMessageCheck.setSelected(false);
                    } else {
                        commentMessageCheck.setSelected(true);
                    }
                    // Posted after the toggle, so isAdd is the new state: tapping an unchecked row
                    // sends true, and tapping it again sends false. setIsAll and setIsManager post
                    // nothing, so subscribers only hear about row taps.
                    EventBusManager.getInstance().post(new CommentEvent(commentMessageCheck.isSelected(), data.getId() + ""));
                }
            }
        });
        // Every branch below writes its view, so a recycled row never keeps the previous comment's
        // avatar, name or text.
        if (!TextUtils.isEmpty(data.getUserIcon())) {
            GlideUtils.loadCircleImageView(itemView.getContext(), data.getUserIcon(), commentUserImg);
        } else {
            GlideUtils.loadCircleImageView(itemView.getContext(), R.mipmap.app_icon, commentUserImg);
        }
        if (!TextUtils.isEmpty(data.getNickName())) {
            commentUserName.setText(data.getNickName());
        } else {
            commentUserName.setText("");
        }
        if (!TextUtils.isEmpty(data.getNoticeContent())) {
            commentMessageContent.setText(data.getNoticeContent());
        } else {
            commentMessageContent.setText("");
        }
        // The voice block is shown only when a voice id exists; the duration is displayed as its
        // plain string form, with no unit or formatting.
        if (!TextUtils.isEmpty(data.getVoiceId())) {
            commentVoiceContent.setVisibility(View.VISIBLE);
            commentVoiceTime.setText(data.getVoiceDuration() + "");
        } else {
            commentVoiceContent.setVisibility(View.GONE);
        }
        commentMessageTime.setText(data.getCreateTime());
        if (!TextUtils.isEmpty(data.getVideoUrl())) {
            GlideUtils.loadImage(itemView.getContext(), data.getVideoUrl(), commentVideoImg);
        } else {
            // Clears the thumbnail so that a reused row does not show the previous comment's
            // video.
            commentVideoImg.setImageDrawable(null);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_img:
                NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click", "用户头像");
                Bundle data = new Bundle();
                // For the viewer's own comment the profile screen gets isMine true and no userId;
                // otherwise it gets isMine false plus the commenter's id as a string.
                if (commentMessage.getUserId() == UserInfoUtils.getUserId()) {
                    data.putBoolean("isMine", true);
                } else {
                    data.putBoolean("isMine", false);
                    data.putString("userId", commentMessage.getUserId() + "");
                }
                RouteUtils.goToActivity(itemView.getContext(), MineAuthorActivity.class, data);
                break;
            case R.id.comment_video_img:
                // Tracking is sent before VideoDetailActivity starts; that screen receives the id
                // under the videoId extra.
                videoClickEvent();
                Intent intent = new Intent(itemView.getContext(), VideoDetailActivity.class);
                intent.putExtra("videoId", commentMessage.getVideoId());
                itemView.getContext().startActivity(intent);
                break;
        }
    }

    /**
     * 视频点击埋点
     */
    private void videoClickEvent() {
        // content_id is set to the comment's video id and video_owner_user_id to the comment's
        // user id, converted to a string.
        HomeClickCommonData clickCommonData = new HomeClickCommonData();
        clickCommonData.content_id = commentMessage.getVideoId();
        clickCommonData.video_owner_user_id = commentMessage.getUserId() + "";
        NiuBuriedManager.getInstance().trackClickEvent("video_detail_enter_click", "点击视频", clickCommonData);
    }
}
