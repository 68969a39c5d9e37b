/*
 * Butter Knife view binding for MessageHolder. The constructor looks up five child views of the
 * row by id and stores them in the holder's package-visible fields. A missing id makes the lookup
 * fail at bind time rather than later. unbind() nulls those fields and this binding's own target
 * reference, so it can run only once per binding.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class MessageHolder_ViewBinding implements Unbinder {
  private MessageHolder target;

  @UiThread
  public MessageHolder_ViewBinding(MessageHolder target, View source) {
    this.target = target;

    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    // findRequiredView is used here with no type argument, so any View subclass at this id is
    // accepted; the other four lookups check ImageView or TextView.
    target.messageUnReadTip = Utils.findRequiredView(source, R.id.message_unRead_tip, "field 'messageUnReadTip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageIcon = null;
    target.messageTitle = null;
    target.messageContent = null;
    target.messageTime = null;
    target.messageUnReadTip = null;
  }
}
