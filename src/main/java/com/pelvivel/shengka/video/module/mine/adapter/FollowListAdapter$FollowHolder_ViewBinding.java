/*
 * Looks up the four views of a follow-list row by id and stores them in the holder's fields, then
 * clears them on unbind. The fields are usable only after construction. Unbind works once; a
 * second call throws IllegalStateException.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

public class FollowListAdapter$FollowHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private FollowListAdapter.FollowHolder target;

  @UiThread
  public FollowListAdapter$FollowHolder_ViewBinding(FollowListAdapter.FollowHolder target, View source) {
    this.target = target;

    // Each lookup throws with the given field description if the id is missing from the row or the
    // view is not of the requested type.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.follow_nickname_txt, "field 'nickname'", TextView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.follow_avatar, "field 'avatarImage'", CircleImageView.class);
    target.followDes = Utils.findRequiredViewAsType(source, R.id.follow_des_txt, "field 'followDes'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_state_btn, "field 'followBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListAdapter.FollowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.avatarImage = null;
    target.followDes = null;
    target.followBtn = null;
  }
}
