package com.pelvivel.shengka.video.module.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;

/**
 * Binds PopularRankActivity's header, toolbar, list and top-row views to fields found by id under
 * one root view, and sends clicks on the rules text and on tv1 to the activity's single onClick
 * method. The constructor fills the fields and attaches the listeners, and unbind clears both;
 * each binding can be unbound only once.
 */
public class PopularRankActivity_ViewBinding implements Unbinder {
  private PopularRankActivity target;

  private View viewtvrules;

  /**
   * Held so unbind can detach the listener from tv1; the activity's tv1 field is cleared
   * separately.
   */
  private View viewtv1;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity before
   * binding.
   */
  @UiThread
  public PopularRankActivity_ViewBinding(PopularRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularRankActivity_ViewBinding(final PopularRankActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so a layout mismatch fails at bind time.
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBG'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'title'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcTodayHotVideo = Utils.findRequiredViewAsType(source, R.id.rc_today_hot_video, "field 'rcTodayHotVideo'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onClick'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    viewtvrules = view;
    // Both clickable views share one onClick, which must branch on the view it receives; the
    // debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    // Despite its name, tv1 is cast to ImageView, so the view under this id must be an ImageView
    // or binding throws.
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", ImageView.class);
    viewtv1 = view;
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
    PopularRankActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.ivBG = null;
    target.appbar = null;
    target.title = null;
    target.tvRules = null;
    target.tvTime = null;
    target.toolbar = null;
    target.rcTodayHotVideo = null;
    target.llTop = null;

    // The listeners capture the activity, so removing them stops the held views from keeping it
    // reachable.
    viewtvrules.setOnClickListener(null);
    viewtvrules = null;
    viewtv1.setOnClickListener(null);
    viewtv1 = null;
  }
}
