/*
 * Connects CommentHolder's nine view fields to the views inside an item layout and releases them
 * again. The constructor finds each view by id in source, checks its type and stores it on the
 * target holder. unbind drops the target reference and nulls every field, so the holder must not
 * touch its views afterwards.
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

public class CommentHolder_ViewBinding implements Unbinder {
  private CommentHolder target;

  @UiThread
  public CommentHolder_ViewBinding(CommentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears only in that error message.
    target.commentUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'commentUserImg'", ImageView.class);
    target.commentUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'commentUserName'", TextView.class);
    target.commentMessageContent = Utils.findRequiredViewAsType(source, R.id.comment_message_content, "field 'commentMessageContent'", TextView.class);
    target.commentVoiceContent = Utils.findRequiredViewAsType(source, R.id.comment_voice_content, "field 'commentVoiceContent'", LinearLayout.class);
    target.commentVoiceImg = Utils.findRequiredViewAsType(source, R.id.comment_voice_img, "field 'commentVoiceImg'", ImageView.class);
    target.commentVoiceTime = Utils.findRequiredViewAsType(source, R.id.comment_voice_time, "field 'commentVoiceTime'", TextView.class);
    target.commentMessageTime = Utils.findRequiredViewAsType(source, R.id.comment_message_time, "field 'commentMessageTime'", TextView.class);
    target.commentVideoImg = Utils.findRequiredViewAsType(source, R.id.comment_video_img, "field 'commentVideoImg'", ImageView.class);
    target.commentMessageCheck = Utils.findRequiredViewAsType(source, R.id.comment_message_check, "field 'commentMessageCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentUserImg = null;
    target.commentUserName = null;
    target.commentMessageContent = null;
    target.commentVoiceContent = null;
    target.commentVoiceImg = null;
    target.commentVoiceTime = null;
    target.commentMessageTime = null;
    target.commentVideoImg = null;
    target.commentMessageCheck = null;
  }
}
