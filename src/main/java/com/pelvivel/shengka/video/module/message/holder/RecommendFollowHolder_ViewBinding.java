/*
 * Butter Knife view binding for RecommendFollowHolder. It binds the nested RecyclerView by id
 * before the holder's constructor configures it. unbind() clears that field and the target, and it
 * may run only once.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class RecommendFollowHolder_ViewBinding implements Unbinder {
  private RecommendFollowHolder target;

  @UiThread
  public RecommendFollowHolder_ViewBinding(RecommendFollowHolder target, View source) {
    this.target = target;

    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_recyler, "field 'recommendRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowHolder target = this.target;
    // A repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRecycler = null;
  }
}
