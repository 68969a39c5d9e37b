/*
 * Finds the six views of a voice row by resource id: nickname and duration text, avatar, video
 * cover, play-state icon and the play layout. It stores them in the holder's fields and sets every
 * field back to null on unbind. The play layout receives the tap, and the play-state icon shows
 * the playing state through its selected flag.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

public class SendVoiceAdapter$VoiceHolder_ViewBinding implements Unbinder {
  private SendVoiceAdapter.VoiceHolder target;

  @UiThread
  public SendVoiceAdapter$VoiceHolder_ViewBinding(SendVoiceAdapter.VoiceHolder target,
      View source) {
    this.target = target;

    target.nickname = Utils.findRequiredViewAsType(source, R.id.voice_nickname_txt, "field 'nickname'", TextView.class);
    // The avatar has to be a CircleImageView in the layout, or this lookup throws while the row is
    // being created.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.mine_voice_avatar, "field 'avatarImage'", CircleImageView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.voice_video_cover, "field 'coverImage'", ImageView.class);
    target.voiceDuration = Utils.findRequiredViewAsType(source, R.id.voice_duration_txt, "field 'voiceDuration'", TextView.class);
    target.playStateImage = Utils.findRequiredViewAsType(source, R.id.voice_play_state, "field 'playStateImage'", ImageView.class);
    // A missing id or a view of the wrong type fails here; the quoted text names the field in the
    // error.
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout, "field 'playLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVoiceAdapter.VoiceHolder target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.avatarImage = null;
    target.coverImage = null;
    target.voiceDuration = null;
    target.playStateImage = null;
    target.playLayout = null;
  }
}
