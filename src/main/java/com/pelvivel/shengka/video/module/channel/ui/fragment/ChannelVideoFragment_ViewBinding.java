/*
 * Binds ChannelVideoFragment's single RecyclerView field by id from source and nulls it again on
 * unbind; the lookup throws if rcl_channel_video is missing or is not a RecyclerView.
 */
package com.pelvivel.shengka.video.module.channel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class ChannelVideoFragment_ViewBinding implements Unbinder {
  private ChannelVideoFragment target;

  @UiThread
  public ChannelVideoFragment_ViewBinding(ChannelVideoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_channel_video, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelVideoFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
