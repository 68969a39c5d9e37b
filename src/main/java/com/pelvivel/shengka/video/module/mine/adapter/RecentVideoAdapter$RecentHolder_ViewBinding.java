/*
 * Finds the cover, like-count text and checkbox of a video row by resource id and stores them in
 * the holder's fields; unbind sets them back to null once.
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

public class RecentVideoAdapter$RecentHolder_ViewBinding implements Unbinder {
  private RecentVideoAdapter.RecentHolder target;

  @UiThread
  public RecentVideoAdapter$RecentHolder_ViewBinding(RecentVideoAdapter.RecentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error.
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.video_like_praise_count, "field 'praiseCount'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.video_like_cover_image, "field 'coverImage'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.recent_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentVideoAdapter.RecentHolder target = this.target;
    // Calling unbind a second time fails here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.praiseCount = null;
    target.coverImage = null;
    target.checkBox = null;
  }
}
