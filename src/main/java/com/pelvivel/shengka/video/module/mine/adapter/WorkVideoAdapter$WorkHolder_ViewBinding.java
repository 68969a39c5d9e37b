/*
 * Assigns the praise count text and cover image of a work-video row holder by looking up each id
 * in the row, then nulls them on unbind. The constructor must run before unbind.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class WorkVideoAdapter$WorkHolder_ViewBinding implements Unbinder {
  private WorkVideoAdapter.WorkHolder target;

  @UiThread
  public WorkVideoAdapter$WorkHolder_ViewBinding(WorkVideoAdapter.WorkHolder target, View source) {
    this.target = target;

    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.video_work_praise_count, "field 'praiseCount'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.video_work_cover_image, "field 'coverImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkVideoAdapter.WorkHolder target = this.target;
    // Unbinding twice throws because the first call cleared target, so each binding is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.praiseCount = null;
    target.coverImage = null;
  }
}
