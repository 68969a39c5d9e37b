/*
 * Binds the subscribed-topics fragment's list and empty-state view from the inflated layout. Each
 * lookup throws if its id is missing or has another type. unbind clears both fields and may run
 * only once.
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

public class SubscribeTopicFragment_ViewBinding implements Unbinder {
  private SubscribeTopicFragment target;

  @UiThread
  public SubscribeTopicFragment_ViewBinding(SubscribeTopicFragment target, View source) {
    this.target = target;

    target.workRecycler = Utils.findRequiredViewAsType(source, R.id.subscribe_topic_list, "field 'workRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.subscribe_topic_empty, "field 'emptyView'", ConstraintLayout.class);
  }

  /**
   * A second call throws, because target is nulled on the first. After this call, the fragment's
   * callbacks see null views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubscribeTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workRecycler = null;
    target.emptyView = null;
  }
}
