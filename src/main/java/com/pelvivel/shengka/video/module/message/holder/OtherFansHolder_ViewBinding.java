/*
 * Butter Knife view binding for OtherFansHolder. The constructor fills the avatar, nickname,
 * follow-button and remark fields from the row view by id. The holder's constructor then attaches
 * click listeners to two of them. unbind() nulls the fields and may be called only once.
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

public class OtherFansHolder_ViewBinding implements Unbinder {
  private OtherFansHolder target;

  @UiThread
  public OtherFansHolder_ViewBinding(OtherFansHolder target, View source) {
    this.target = target;

    target.fansAvatar = Utils.findRequiredViewAsType(source, R.id.fans_avatar, "field 'fansAvatar'", ImageView.class);
    target.fansNickName = Utils.findRequiredViewAsType(source, R.id.fans_nickname_txt, "field 'fansNickName'", TextView.class);
    target.fansFollow = Utils.findRequiredViewAsType(source, R.id.fans_follow, "field 'fansFollow'", TextView.class);
    // The remark text view is bound to follow_des_txt; setData writes the fan's remark into it.
    target.followDes = Utils.findRequiredViewAsType(source, R.id.follow_des_txt, "field 'followDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFansHolder target = this.target;
    // A repeated unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fansAvatar = null;
    target.fansNickName = null;
    target.fansFollow = null;
    target.followDes = null;
  }
}
