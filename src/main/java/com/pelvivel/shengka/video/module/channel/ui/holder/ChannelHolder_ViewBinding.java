/*
 * Wires ChannelHolder's view fields to the row layout by id and clears them again on unbind.
 */
package com.pelvivel.shengka.video.module.channel.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

public class ChannelHolder_ViewBinding implements Unbinder {
  private ChannelHolder target;

  @UiThread
  public ChannelHolder_ViewBinding(ChannelHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field from the quoted text if the id is
    // missing from source or its view has another type. The layout and holder must therefore keep
    // matching ids.
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tvIsSubscription = Utils.findRequiredViewAsType(source, R.id.tv_is_subscription, "field 'tvIsSubscription'", TextView.class);
    target.tvUnreadMessageOne = Utils.findRequiredViewAsType(source, R.id.tv_unread_message_one, "field 'tvUnreadMessageOne'", TextView.class);
    target.tvUnreadMessageTwo = Utils.findRequiredViewAsType(source, R.id.tv_unread_message_two, "field 'tvUnreadMessageTwo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ = null;
    target.tvIsSubscription = null;
    target.tvUnreadMessageOne = null;
    target.tvUnreadMessageTwo = null;
    target.tvName = null;
  }
}
