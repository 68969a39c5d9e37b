/*
 * Binds FansMessageActivity's back button, refresh view, list and empty view by id, and sends
 * back-button taps to onClick. unbind clears these fields and the one click listener, and may run
 * only once.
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

public class FansMessageActivity_ViewBinding implements Unbinder {
  private FansMessageActivity target;

  private View returnBtnView;

  @UiThread
  public FansMessageActivity_ViewBinding(FansMessageActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansMessageActivity_ViewBinding(final FansMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, with the field name in
    // the message.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.messageFansXrefresh = Utils.findRequiredViewAsType(source, R.id.message_fans_xRefresh, "field 'messageFansXrefresh'", XRefreshView.class);
    target.messageFansRecycler = Utils.findRequiredViewAsType(source, R.id.message_fans_recycler, "field 'messageFansRecycler'", RecyclerView.class);
    target.fansMessagEmpty = Utils.findRequiredView(source, R.id.fans_message_empty, "field 'fansMessagEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FansMessageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.messageFansXrefresh = null;
    target.messageFansRecycler = null;
    target.fansMessagEmpty = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
