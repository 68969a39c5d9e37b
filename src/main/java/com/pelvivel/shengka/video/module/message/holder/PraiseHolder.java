/*
 * Shows one praise notice: who acted, the notice text, the time, a video thumbnail and an optional
 * voice clip. setData stores the PraiseMessage and fills the views. The three click handlers read
 * that stored message. An avatar tap opens the author page. A thumbnail tap logs an analytics
 * event and then opens VideoDetailActivity with the video id. A tap on the voice block logs an
 * event and plays the clip through MediaManager, with the voice icon selected until playback
 * completes.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.message.bean.PraiseMessage;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.MediaManager;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.HomeClickCommonData;
import com.sk.niustatistic.bean.HomeVoicePlay;

public class PraiseHolder extends BaseHolder<PraiseMessage> implements View.OnClickListener {
  @BindView(R.id.user_img)
  ImageView praiseUserImg;
  @BindView(R.id.user_name)
  TextView praiseUserName;
  @BindView(R.id.praise_content_text)
  TextView praiseContentText;
  @BindView(R.id.praise_message_time)
  TextView praiseTime;
  @BindView(R.id.praise_video_img)
  ImageView praiseVideoImg;
  @BindView(R.id.comment_voice_content)
  LinearLayout praiseVoiceContent;
  @BindView(R.id.praise_voice_img)
  ImageView praiseVoiceImg;
  @BindView(R.id.praise_voice_time)
  TextView praiseVoiceTime;

  /**
   * Set on every setData call and read by onClick and both analytics helpers, so clicks before the
   * first bind would read null.
   */
  private PraiseMessage praiseMessage;

  public PraiseHolder(View itemView) {
    super(itemView);
    praiseUserImg.setOnClickListener(this);
    praiseVideoImg.setOnClickListener(this);
    praiseVoiceContent.setOnClickListener(this);
  }

  @Override
  public void setData(@NonNull PraiseMessage data, int position) {
    praiseMessage = data;
    // An empty notice content or nickname clears the text the view already had.
    if (!TextUtils.isEmpty(data.getNoticeContent())) {
      praiseContentText.setText(data.getNoticeContent());
    } else {
      praiseContentText.setText("");
    }

    if (!TextUtils.isEmpty(data.getNickName())) {
      praiseUserName.setText(data.getNickName());
    } else {
      praiseUserName.setText("");
    }

    // The avatar always shows the app icon resource; the message's own data is not used for it.
    GlideUtils.loadCircleImageView(itemView.getContext(), R.mipmap.app_icon, praiseUserImg);

    // getVideoUrl is loaded as the thumbnail image. When it is empty, the image view is cleared.
    if (!TextUtils.isEmpty(data.getVideoUrl())) {
      GlideUtils.loadImage(itemView.getContext(), data.getVideoUrl(), praiseVideoImg);
    } else {
      praiseVideoImg.setImageDrawable(null);
    }
    // The creation time is shown exactly as received, with no formatting.
    praiseTime.setText(data.getCreateTime());

    // The voice block is shown only when a voice id exists. The duration gets two apostrophes
    // appended, so a duration of 5 reads 5''.
    if (!TextUtils.isEmpty(praiseMessage.getVoiceId())) {
      praiseVoiceContent.setVisibility(View.VISIBLE);
      praiseVoiceTime.setText(praiseMessage.getVoiceDuration() + "''");
    } else {
      praiseVoiceContent.setVisibility(View.GONE);
    }


  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.user_img:
        NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click", "用户头像");
        Bundle data = new Bundle();
        // Same rule as the fan row: your own id sets isMine true, and any other id also passes the
        // id as a string extra.
        if (praiseMessage.getUserId() == UserInfoUtils.getUserId()) {
          data.putBoolean("isMine", true);
        } else {
          data.putBoolean("isMine", false);
          data.putString("userId", praiseMessage.getUserId() + "");
        }
        RouteUtils.goToActivity(itemView.getContext(), MineAuthorActivity.class, data);
        break;
      case R.id.praise_video_img:
        // The analytics event is sent before the detail activity starts.
        videoClickEvent();
        Intent intent = new Intent(itemView.getContext(), VideoDetailActivity.class);
        intent.putExtra("videoId", praiseMessage.getVideoId());
        itemView.getContext().startActivity(intent);
        break;
      case R.id.comment_voice_content:
        voiceClickEvent();
        // reset() is called before each play and again when playback completes. The icon is marked
        // selected just before playSound and unselected in the completion callback.
        MediaManager.reset();
        praiseVoiceImg.setSelected(true);
        MediaManager.playSound(itemView.getContext(), praiseMessage.getVoiceUrl(), praiseVoiceImg, new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mp) {
            MediaManager.reset();
            praiseVoiceImg.setSelected(false);
          }
        });
        break;
    }
  }

  private void videoClickEvent() {
    HomeClickCommonData clickCommonData = new HomeClickCommonData();
    // Both ids come from the stored message: the video id as content and the message's user id, as
    // a string, as the video owner.
    clickCommonData.content_id = praiseMessage.getVideoId();
    clickCommonData.video_owner_user_id = praiseMessage.getUserId() + "";

    NiuBuriedManager.getInstance().trackClickEvent("video_detail_enter_click", "点击视频", clickCommonData);

  }

  private void voiceClickEvent() {
    //语音播放
    HomeVoicePlay voiceCommentEvent = new HomeVoicePlay();
    voiceCommentEvent.play_type = "voice_click_play";
    // Unlike the video event, the user id here is the logged-in user's id, not the id of the
    // message's sender.
    voiceCommentEvent.voice_chat_user_id = UserInfoUtils.getUserId() + "";
    voiceCommentEvent.content_voice_chat_id = praiseMessage.getVoiceId();
    voiceCommentEvent.content_id = praiseMessage.getVideoId();

    NiuBuriedManager.getInstance().trackClickEvent("voice_play_click", "点击语音", voiceCommentEvent);
  }
}
