/*
 * Binds VideoWorksFragment's grid and empty view from its layout, failing at once if either id is
 * missing or has another class, and nulls both fields again on unbind.
 */
package com.pelvivel.shengka.video.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class VideoWorksFragment_ViewBinding implements Unbinder {
  private VideoWorksFragment target;

  @UiThread
  public VideoWorksFragment_ViewBinding(VideoWorksFragment target, View source) {
    this.target = target;

    target.workRecycler = Utils.findRequiredViewAsType(source, R.id.work_video_list, "field 'workRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.work_video_empty, "field 'emptyView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWorksFragment target = this.target;
    // A second unbind fails here. Afterwards the fragment's callbacks see a null workRecycler and
    // skip view updates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workRecycler = null;
    target.emptyView = null;
  }
}
