/*
 * Butter Knife view binding for PraiseHolder. The constructor fills the holder's eight view fields
 * from the row by id. Those lookups must finish before the holder's constructor attaches click
 * listeners. unbind() nulls all eight fields and the target, and a second call throws.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class PraiseHolder_ViewBinding implements Unbinder {
  private PraiseHolder target;

  @UiThread
  public PraiseHolder_ViewBinding(PraiseHolder target, View source) {
    this.target = target;

    target.praiseUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'praiseUserImg'", ImageView.class);
    target.praiseUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'praiseUserName'", TextView.class);
    target.praiseContentText = Utils.findRequiredViewAsType(source, R.id.praise_content_text, "field 'praiseContentText'", TextView.class);
    target.praiseTime = Utils.findRequiredViewAsType(source, R.id.praise_message_time, "field 'praiseTime'", TextView.class);
    target.praiseVideoImg = Utils.findRequiredViewAsType(source, R.id.praise_video_img, "field 'praiseVideoImg'", ImageView.class);
    // The comment_voice_content id binds the voice LinearLayout. PraiseHolder.onClick switches on
    // this same id to start playback.
    target.praiseVoiceContent = Utils.findRequiredViewAsType(source, R.id.comment_voice_content, "field 'praiseVoiceContent'", LinearLayout.class);
    target.praiseVoiceImg = Utils.findRequiredViewAsType(source, R.id.praise_voice_img, "field 'praiseVoiceImg'", ImageView.class);
    target.praiseVoiceTime = Utils.findRequiredViewAsType(source, R.id.praise_voice_time, "field 'praiseVoiceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.praiseUserImg = null;
    target.praiseUserName = null;
    target.praiseContentText = null;
    target.praiseTime = null;
    target.praiseVideoImg = null;
    target.praiseVoiceContent = null;
    target.praiseVoiceImg = null;
    target.praiseVoiceTime = null;
  }
}
