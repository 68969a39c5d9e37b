/*
 * Finds the controller's thumbnail and bottom progress bar by id in a source view, stores them in
 * its fields, and clears them again on unbind. findRequiredViewAsType throws if an id is missing
 * or has another type, and names the field in its message.
 */
package com.pelvivel.shengka.video.module.home.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class GeekVideoController_ViewBinding implements Unbinder {
  private GeekVideoController target;

  @UiThread
  public GeekVideoController_ViewBinding(GeekVideoController target) {
    // Searches the controller itself for the ids, for use when its views are descendants of the
    // controller.
    this(target, target);
  }

  @UiThread
  public GeekVideoController_ViewBinding(GeekVideoController target, View source) {
    this.target = target;

    target.mThumbIv = Utils.findRequiredViewAsType(source, R.id.thumb_iv, "field 'mThumbIv'", ImageView.class);
    target.mBottomProgress = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'mBottomProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeekVideoController target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbIv = null;
    target.mBottomProgress = null;
  }
}
