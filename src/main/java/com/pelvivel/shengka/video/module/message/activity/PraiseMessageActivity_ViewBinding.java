/*
 * Binds PraiseMessageActivity's fields to views in its layout and routes return-button clicks to
 * onClick. unbind reverses this once, nulling the fields and detaching the listener.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;

public class PraiseMessageActivity_ViewBinding implements Unbinder {
  private PraiseMessageActivity target;

  private View returnBtnView;

  @UiThread
  public PraiseMessageActivity_ViewBinding(PraiseMessageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PraiseMessageActivity_ViewBinding(final PraiseMessageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    returnBtnView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.praiseXRefresh = Utils.findRequiredViewAsType(source, R.id.praise_xRefresh, "field 'praiseXRefresh'", XRefreshView.class);
    target.praiseRecycler = Utils.findRequiredViewAsType(source, R.id.praise_recycler, "field 'praiseRecycler'", RecyclerView.class);
    target.praiseMessageEmpty = Utils.findRequiredView(source, R.id.praise_message_empty, "field 'praiseMessageEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseMessageActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.praiseXRefresh = null;
    target.praiseRecycler = null;
    target.praiseMessageEmpty = null;

    // Detaching the listener stops the view from calling back into the unbound activity.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
