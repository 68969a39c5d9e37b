/*
 * Binds HotSearchActivity's view fields to views found by id under one root view and routes clicks
 * on the rules text and the back button to the activity's single onClick method. The constructor
 * fills the fields and attaches the listeners, and unbind undoes both; each binding can be unbound
 * only once.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;

public class HotSearchActivity_ViewBinding implements Unbinder {
  private HotSearchActivity target;

  /**
   * Held so unbind can detach the click listener; the activity's own tvRules field is cleared
   * separately.
   */
  private View viewtvrules;

  private View viewivback;

  /**
   * Searches the window's decor view, so the activity's layout must already be set, or the first
   * lookup throws.
   */
  @UiThread
  public HotSearchActivity_ViewBinding(HotSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so a layout change fails here rather than at first use.
    target.rcTodayHotVideo = Utils.findRequiredViewAsType(source, R.id.rc_today_hot_video, "field 'rcTodayHotVideo'", RecyclerView.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBG'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onClick'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    viewtvrules = view;
    // Both listeners call the same onClick, which has to tell the views apart by the one it
    // receives; the debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewivback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTodayHotVideo = null;
    target.tvRules = null;
    target.ivBG = null;
    target.appbar = null;
    target.title = null;
    target.ivBack = null;
    target.toolbar = null;

    // The listeners capture the activity, so they are removed to stop the views keeping it
    // reachable.
    viewtvrules.setOnClickListener(null);
    viewtvrules = null;
    viewivback.setOnClickListener(null);
    viewivback = null;
  }
}
