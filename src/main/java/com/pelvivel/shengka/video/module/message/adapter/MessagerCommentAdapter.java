/*
 * Lists comment messages and plays their voice clips through one shared MusicPlayer. Binding gives
 * each comment to a CommentHolder, copies the adapter's manager and all flags onto it, and makes a
 * tap on the voice icon switch between pausing and playing. Starting a new clip first clears the
 * playing flag of the row at the player's index. It then prepares the new URL and deselects the
 * icon when playback finishes or fails. resetPlayer clears the old row and resets the player, and
 * releasePlayer frees it. After a release, resetPlayer does nothing.
 */
package com.pelvivel.shengka.video.module.message.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.message.bean.CommentMessage;
import com.pelvivel.shengka.video.module.message.holder.CommentHolder;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.widget.MusicPlayer;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.HomeVoicePlay;

import java.util.List;

public class MessagerCommentAdapter extends BaseAdapter<CommentMessage> {

  private boolean isManager;

  private boolean isAll;

  /**
   * One player is shared by every row, and its getIndex value is compared with row positions to
   * find the row that played before.
   */
  private MusicPlayer musicPlayer = new MusicPlayer();

  public MessagerCommentAdapter(List infos) {
    super(infos);
    musicPlayer.reset();
  }

  public void setManager(boolean manager) {
    isManager = manager;
  }

  public boolean isManager() {
    return isManager;
  }

  public  void setAll(boolean all) {
    isAll = all;
  }

  public boolean isAll() {
    return isAll;
  }

  @NonNull @Override public BaseHolder getHolder(@NonNull View v, int viewType) {
    return new CommentHolder(v);
  }

  @Override public int initView(int viewType) {
    return R.layout.comment_message_item;
  }

  /**
   * The click listener is set again on each bind, so a recycled holder's icon always acts for the
   * comment it currently shows.
   */
  @Override public void onBindViewHolder(@NonNull BaseHolder<CommentMessage> holder, int position) {
    holder.setData(mInfos.get(position),position);
    if (holder instanceof CommentHolder){

      ((CommentHolder)holder).setIsManager(isManager);
      ((CommentHolder)holder).setIsAll(isAll);
      ((CommentHolder) holder).commentVoiceImg.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The icon's selected state stands for the play state: selected means playing, so a tap
          // on a selected icon pauses and deselects it.
          if (((CommentHolder) holder).commentVoiceImg.isSelected()) {
            ((CommentHolder) holder).commentVoiceImg.setSelected(false);
            musicPlayer.pause();
          } else {
            ((CommentHolder) holder).commentVoiceImg.setSelected(true);
            // Resume the already prepared clip, otherwise prepare the new one
            if (musicPlayer.isSameCurrent(mInfos.get(position).getVoiceUrl())
                && musicPlayer.isPrepared()) {
              musicPlayer.play();
              voiceClickEvent(mInfos.get(position));
            } else {
              playMusic(mInfos.get(position).getVoiceUrl(),
                  ((CommentHolder) holder).commentVoiceImg, position);
              voiceClickEvent(mInfos.get(position));
            }
          }
        }
      });
    }

  }

  /**
   * Builds the play-click analytics event from the current user's id and the comment's voice and
   * video ids, and sends it each time playback starts or resumes.
   */
  private void voiceClickEvent(CommentMessage commentMessage) {
    HomeVoicePlay voiceCommentEvent = new HomeVoicePlay();
    voiceCommentEvent.play_type = "voice_click_play";
    voiceCommentEvent.voice_chat_user_id = UserInfoUtils.getUserId() + "";
    voiceCommentEvent.content_voice_chat_id = commentMessage.getVoiceId();
    voiceCommentEvent.content_id = commentMessage.getVideoId();
    NiuBuriedManager.getInstance().trackClickEvent("voice_play_click", "点击语音", voiceCommentEvent);
  }

  private void playMusic(String url, ImageView voiceImg, int position) {

    // The old row's playing flag is cleared and redrawn only when this tap is on a different
    // position than the player's index.
    if (position != musicPlayer.getIndex()) {
      refreshOldPlayState();
    }

    musicPlayer.prepare(url);

    // The listener is replaced for each new clip, so completion or error deselects only the icon
    // of the row that started the latest clip.
    musicPlayer.setMusicPlayerListener(new MusicPlayer.MusicPlayerListener() {
      @Override public void onPrepared(int second) {
        LogUtils.d("SendVoiceAdapter", "play onPrepared:" + second);
      }

      @Override public void onCompletion() {
        LogUtils.d("SendVoiceAdapter", "play completion");
        voiceImg.setSelected(false);
      }

      @Override public void onError(int what) {
        LogUtils.d("SendVoiceAdapter", "error:" + what);
        voiceImg.setSelected(false);
        ToastUtils.showSmallToast("播放失败");
      }
    });
  }

  private void refreshOldPlayState() {
    if (!CollectionUtils.isEmpty(mInfos) && null != musicPlayer) {
      int oldPosition = musicPlayer.getIndex();
      // The data change is made only for an index inside the list; for example, an index of -1, or
      // 5 in a five-item list, leaves every comment untouched.
      if (oldPosition >= 0 && oldPosition < mInfos.size()) {
        mInfos.get(oldPosition).setPlaying(false);
      }
      notifyItemChanged(oldPosition);
    }

  }

  public void resetPlayer(){
    if (musicPlayer != null) {
      refreshOldPlayState();
      musicPlayer.reset();
    }
  }

  public void releasePlayer(){
    if (musicPlayer != null) {
      musicPlayer.release();
      musicPlayer = null;
    }
  }
}
