/*
 * Finds the three views of a local-video row by resource id and stores them in the holder's
 * fields, then sets those fields back to null on unbind.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class LocalVideoAdapter$LocalHolder_ViewBinding implements Unbinder {
  private LocalVideoAdapter.LocalHolder target;

  @UiThread
  public LocalVideoAdapter$LocalHolder_ViewBinding(LocalVideoAdapter.LocalHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.local_video_name, "field 'name'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.local_video_cover, "field 'coverImage'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.local_video_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoAdapter.LocalHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.coverImage = null;
    target.checkBox = null;
  }
}
