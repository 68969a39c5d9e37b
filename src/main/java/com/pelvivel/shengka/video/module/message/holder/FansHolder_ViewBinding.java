/*
 * Connects FansHolder's five view fields to the views inside an item layout and releases them
 * again. The constructor looks up each view by id in source and stores it on the target holder; a
 * missing view or one of the wrong type raises an exception naming the field. unbind drops the
 * target reference and nulls every field, and a second call throws IllegalStateException.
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

public class FansHolder_ViewBinding implements Unbinder {
  private FansHolder target;

  @UiThread
  public FansHolder_ViewBinding(FansHolder target, View source) {
    this.target = target;

    target.fansImg = Utils.findRequiredViewAsType(source, R.id.fans_img, "field 'fansImg'", ImageView.class);
    target.fansName = Utils.findRequiredViewAsType(source, R.id.fans_name, "field 'fansName'", TextView.class);
    target.fansMessageDesc = Utils.findRequiredViewAsType(source, R.id.fans_message_desc, "field 'fansMessageDesc'", TextView.class);
    target.fansMessageTime = Utils.findRequiredViewAsType(source, R.id.fans_message_time, "field 'fansMessageTime'", TextView.class);
    target.fansFollow = Utils.findRequiredViewAsType(source, R.id.fans_follow, "field 'fansFollow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.fansImg = null;
    target.fansName = null;
    target.fansMessageDesc = null;
    target.fansMessageTime = null;
    target.fansFollow = null;
  }
}
