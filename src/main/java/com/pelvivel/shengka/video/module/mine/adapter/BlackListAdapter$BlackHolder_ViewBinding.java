/*
 * Fills the four view fields of a BlackListAdapter.BlackHolder from one list-item view, and clears
 * them again on unbind. The item layout must contain all four ids with the stated types, or
 * binding throws. No click listeners are set here; the adapter attaches the button's listener when
 * it binds a row.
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

public class BlackListAdapter$BlackHolder_ViewBinding implements Unbinder {
  private BlackListAdapter.BlackHolder target;

  @UiThread
  public BlackListAdapter$BlackHolder_ViewBinding(BlackListAdapter.BlackHolder target, View source
      ) {
    this.target = target;

    target.nickname = Utils.findRequiredViewAsType(source, R.id.black_friend_nickname_txt, "field 'nickname'", TextView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.black_friend_avatar, "field 'avatarImage'", CircleImageView.class);
    target.followDes = Utils.findRequiredViewAsType(source, R.id.black_friend_des_txt, "field 'followDes'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.block_btn, "field 'followBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListAdapter.BlackHolder target = this.target;
    // The target field is nulled right after this check, so a second unbind finds null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.nickname = null;
    target.avatarImage = null;
    target.followDes = null;
    target.followBtn = null;
  }
}
