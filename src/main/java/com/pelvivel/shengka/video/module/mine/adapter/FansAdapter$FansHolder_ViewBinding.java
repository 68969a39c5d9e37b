/*
 * Binds the four views of a fans row holder by id from the row view and releases them again on
 * unbind. The constructor must run before the holder's fields are read. Unbind may be called once;
 * a second call throws.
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

public class FansAdapter$FansHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FansAdapter.FansHolder target;

  @UiThread
  public FansAdapter$FansHolder_ViewBinding(FansAdapter.FansHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the given field if the id is absent from
    // the row or the view has another type, so a layout missing any of these ids fails at bind
    // time.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.follow_nickname_txt, "field 'nickname'", TextView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.follow_avatar, "field 'avatarImage'", CircleImageView.class);
    target.followDes = Utils.findRequiredViewAsType(source, R.id.follow_des_txt, "field 'followDes'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_state_btn, "field 'followBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdapter.FansHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.avatarImage = null;
    target.followDes = null;
    target.followBtn = null;
  }
}
