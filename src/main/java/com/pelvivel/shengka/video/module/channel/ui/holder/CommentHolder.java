/*
 * Binds one VoiceBean to a voice comment row: avatar, voice bubble, duration and three action
 * icons, with extra views shown only for the row the CommentAdapter marks as selected. setAdapter
 * has to run before setData, because setData reads the adapter's selected position. The voice
 * animation runs only when the item is both playing and selected. Clicks on the voice bubble,
 * avatar and action icons go to the holder itself.
 */
package com.pelvivel.shengka.video.module.channel.ui.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.channel.ui.adapter.CommentAdapter;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.module.widget.VoicePlayingView;

public class CommentHolder extends BaseHolder<VoiceBean> {
    @BindView(R.id.iv_heart)
    CircleImageView ivHeart;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_voice)
    VoicePlayingView ivVoice;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_voice_bg)
    ImageView ivVoiceBg;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_comment_message_and_at)
    ImageView ivCommentMessageAndAt;
    @BindView(R.id.iv_comment_collect_dele_and_collect)
    ImageView ivCommentCollectDeleAndCollect;
    @BindView(R.id.iv_comment_give_a_like)
    ImageView ivCommentGiveALike;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.comment_time)
    TextView commentTime;
    @BindView(R.id.iv_bg)
    ImageView ivBG;
    /**
     * Set through setAdapter and null until then.
     */
    CommentAdapter commentAdapter;

    public CommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull VoiceBean data, int position) {
        // Listeners are set again on every bind; setting the same holder again just replaces them.
        rlVoice.setOnClickListener(this);
        Glide.with(itemView).load(data.getAvatar()).into(ivHeart);
        ivHeart.setOnClickListener(this);
        // Only the row at the adapter's selected position shows llOther and ivBG, and every other
        // row hides them. A row changes this look only when it is bound again.
        if (commentAdapter.getSelectPosition() == position) {
            llOther.setVisibility(View.VISIBLE);
            ivBG.setVisibility(View.VISIBLE);
        } else {
            llOther.setVisibility(View.GONE);
            ivBG.setVisibility(View.GONE);
        }
        // Playing and selected gives the playing background, the pause icon, a white pointer, a
        // running animation and white time text. Otherwise the row gets the idle look in
        // color_F1B85C with the animation stopped, so an unselected row never animates even if its
        // item is playing.
        if (data.isPlaying() && commentAdapter.getSelectPosition() == position) {
            ivVoiceBg.setBackgroundResource(R.mipmap.comment_playing);
            ivPlay.setBackgroundResource(R.mipmap.comment_pause);
            ivVoice.setPointerColor(Color.WHITE);
            ivVoice.start();
            commentTime.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
        } else {
            ivVoiceBg.setBackgroundResource(R.mipmap.comment_bg);
            ivPlay.setBackgroundResource(R.mipmap.comment_play);
            ivVoice.setPointerColor(itemView.getContext().getResources().getColor(R.color.color_F1B85C));
            ivVoice.stop();
            commentTime.setTextColor(itemView.getContext().getResources().getColor(R.color.color_F1B85C));
        }
        // The duration is followed by two single quotes, so 15 shows as 15''.
        commentTime.setText(data.getDuration() + "''");
        // ownFlag 0 shows the at and delete icons. Any other value shows the chat icon and a
        // follow icon chosen by attendFlag: 0 gives follow_p and any other value gives follow_n.
        if (data.getOwnFlag() == 0) {
            ivCommentMessageAndAt.setBackgroundResource(R.mipmap.voice_item_at);
            ivCommentCollectDeleAndCollect.setBackgroundResource(R.mipmap.voice_item_delete);
        } else {
            ivCommentMessageAndAt.setBackgroundResource(R.mipmap.voice_item_chat);
            if (data.getAttendFlag() == 0) {
                ivCommentCollectDeleAndCollect.setBackgroundResource(R.mipmap.voice_item_follow_p);

            } else {
                ivCommentCollectDeleAndCollect.setBackgroundResource(R.mipmap.voice_item_follow_n);
            }
        }
        // thumbsUpFlag 0 uses praise_p, and any other value uses praise_n.
        if (data.getThumbsUpFlag() == 0) {
            //赞
            ivCommentGiveALike.setBackgroundResource(R.mipmap.voice_item_praise_p);
        } else {
            //点赞
            ivCommentGiveALike.setBackgroundResource(R.mipmap.voice_item_praise_n);

        }
        ivCommentMessageAndAt.setOnClickListener(this);
        ivCommentCollectDeleAndCollect.setOnClickListener(this);
        ivCommentGiveALike.setOnClickListener(this);
    }


    public void setAdapter(CommentAdapter commentAdapter) {
        this.commentAdapter = commentAdapter;
    }
}
