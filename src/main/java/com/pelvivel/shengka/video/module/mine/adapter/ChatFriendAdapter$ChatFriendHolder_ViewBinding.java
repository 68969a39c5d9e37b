/*
 * Fills the name, description, avatar and checkbox fields of a ChatFriendAdapter.ChatFriendHolder
 * from one item view, and nulls them on unbind. Each id must exist in the item layout with the
 * stated view class, or the constructor throws. No listeners are set here; the adapter handles
 * taps on the whole row.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

public class ChatFriendAdapter$ChatFriendHolder_ViewBinding implements Unbinder {
  private ChatFriendAdapter.ChatFriendHolder target;

  @UiThread
  public ChatFriendAdapter$ChatFriendHolder_ViewBinding(ChatFriendAdapter.ChatFriendHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.chat_friend_name, "field 'name'", TextView.class);
    target.friendDes = Utils.findRequiredViewAsType(source, R.id.chat_friend_des, "field 'friendDes'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.chat_friend_avatar, "field 'avatar'", CircleImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.chat_friend_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFriendAdapter.ChatFriendHolder target = this.target;
    // The target is nulled right after this check, so calling unbind twice throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.name = null;
    target.friendDes = null;
    target.avatar = null;
    target.checkBox = null;
  }
}
