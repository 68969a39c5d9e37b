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

/**
 * Binds TodayHotVideoActivity's list, app bar, toolbar, header and time views to fields found by
 * id under one root view, and sends clicks on tv1 and the rules text to the activity's single
 * onClick method. The constructor fills the fields and attaches the listeners, and unbind clears
 * both; each binding can be unbound only once.
 */
public class TodayHotVideoActivity_ViewBinding implements Unbinder {
  private TodayHotVideoActivity target;

  /**
   * Held so unbind can detach the listener from tv1; the activity's tv1 field is cleared
   * separately.
   */
  private View viewtv1;

  private View viewtvrules;

  /**
   * Uses the window's decor view as the root, so the layout must be set on the activity first.
   */
  @UiThread
  public TodayHotVideoActivity_ViewBinding(TodayHotVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayHotVideoActivity_ViewBinding(final TodayHotVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.rcTodayHotVideo = Utils.findRequiredViewAsType(source, R.id.rc_today_hot_video, "field 'rcTodayHotVideo'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'title'", TextView.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBG'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    // tv1 is cast to ImageView despite its name, so the layout must hold an ImageView under this
    // id.
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", ImageView.class);
    viewtv1 = view;
    // Both listeners call one onClick, which must branch on the view it receives; the debouncing
    // listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onClick'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    viewtvrules = view;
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
    TodayHotVideoActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTodayHotVideo = null;
    target.appbar = null;
    target.toolbar = null;
    target.tv1 = null;
    target.title = null;
    target.ivBG = null;
    target.tvTime = null;
    target.tvRules = null;

    // The listeners capture the activity, so they are removed to stop the views keeping it
    // reachable.
    viewtv1.setOnClickListener(null);
    viewtv1 = null;
    viewtvrules.setOnClickListener(null);
    viewtvrules = null;
  }
}
