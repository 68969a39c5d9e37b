/*
 * Binding for one comment row: the constructor resolves thirteen views of the item layout by id,
 * casts each to its declared type and stores it in a CommentHolder field, and unbind nulls those
 * same thirteen fields. No listeners are attached, so clearing the fields is all unbind has to
 * undo. Each lookup throws if its id is absent or the view has another type, so the row layout
 * must carry every id listed here.
 */
package com.pelvivel.shengka.video.module.channel.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.module.widget.VoicePlayingView;

/**
 * Fills CommentHolder's view fields from the item view and clears them again on unbind.
 */
public class CommentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null then serves as the already-unbound
   * flag.
   */
  private CommentHolder target;

  @UiThread
  public CommentHolder_ViewBinding(CommentHolder target, View source) {
    this.target = target;

    // ivHeart is cast to the app's CircleImageView and ivVoice to VoicePlayingView, so the layout
    // must use those widget classes, or subclasses of them, at these ids.
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", CircleImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", VoicePlayingView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivVoiceBg = Utils.findRequiredViewAsType(source, R.id.iv_voice_bg, "field 'ivVoiceBg'", ImageView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.ivCommentMessageAndAt = Utils.findRequiredViewAsType(source, R.id.iv_comment_message_and_at, "field 'ivCommentMessageAndAt'", ImageView.class);
    target.ivCommentCollectDeleAndCollect = Utils.findRequiredViewAsType(source, R.id.iv_comment_collect_dele_and_collect, "field 'ivCommentCollectDeleAndCollect'", ImageView.class);
    target.ivCommentGiveALike = Utils.findRequiredViewAsType(source, R.id.iv_comment_give_a_like, "field 'ivCommentGiveALike'", ImageView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBG'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields mirror the constructor's list, so a field added to one list must be added to
    // the other.
    target.ivHeart = null;
    target.ivLocation = null;
    target.ivVoice = null;
    target.tvVoiceTime = null;
    target.ivPlay = null;
    target.ivVoiceBg = null;
    target.rlVoice = null;
    target.ivCommentMessageAndAt = null;
    target.ivCommentCollectDeleAndCollect = null;
    target.ivCommentGiveALike = null;
    target.llOther = null;
    target.commentTime = null;
    target.ivBG = null;
  }
}
