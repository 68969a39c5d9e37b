/*
 * Binds LocalVideoActivity's eight annotated view fields and its three clickable views for
 * ButterKnife. The constructor looks up every view under the given root, assigns it to the target
 * and gives the back, select and delete views a debouncing listener that calls onViewClick; those
 * three views are also kept in fields so unbind can detach them. unbind nulls the target's fields
 * and those listeners and can run only once.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;

public class LocalVideoActivity_ViewBinding implements Unbinder {
  private LocalVideoActivity target;

  private View view2131297383;

  private View view2131297384;

  private View view2131296698;

  @UiThread
  public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
    // Binding against the decor view makes the whole window's hierarchy searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalVideoActivity_ViewBinding(final LocalVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout missing any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    view2131297383 = view;
    // Debouncing drops clicks on any bound view until the posted re-enable runs on the main
    // thread, so a rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_edit, "field 'editTxt' and method 'onViewClick'");
    target.editTxt = Utils.castView(view, R.id.title_bar_edit, "field 'editTxt'", TextView.class);
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.local_video_refresh, "field 'xRefreshView'", XRefreshView.class);
    target.voiceRecycler = Utils.findRequiredViewAsType(source, R.id.local_video_list, "field 'voiceRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.local_list_empty, "field 'emptyView'", ConstraintLayout.class);
    target.editBottomLayout = Utils.findRequiredViewAsType(source, R.id.local_bottom_layout, "field 'editBottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.local_delete, "field 'editDelTxt' and method 'onViewClick'");
    target.editDelTxt = Utils.castView(view, R.id.local_delete, "field 'editDelTxt'", TextView.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTxt = null;
    target.editTxt = null;
    target.xRefreshView = null;
    target.voiceRecycler = null;
    target.emptyView = null;
    target.editBottomLayout = null;
    target.editDelTxt = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
  }
}
