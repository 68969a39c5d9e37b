/*
 * Connects RecentVideoActivity's annotated fields and handlers to the views in its layout, and
 * later releases them. The constructor looks up each required view by id and casts it into the
 * activity's field. For the back, edit and delete views and the select-all checkbox, it installs a
 * listener that forwards to onViewClick or onCheckedChanged. Those four views are kept so that
 * unbind can detach their listeners. unbind clears every field and may be called only once.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;

public class RecentVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private RecentVideoActivity target;

  /**
   * These views are kept only so that unbind can remove the listeners installed on them.
   */
  private View backView;
  private View editView;
  private View selectedAllView;
  private View deleteView;

  @UiThread
  public RecentVideoActivity_ViewBinding(RecentVideoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentVideoActivity_ViewBinding(final RecentVideoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with this description, which names the field
    // and the method that need the view.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, then
    // forwards the rest to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_edit, "field 'editTxt' and method 'onViewClick'");
    target.editTxt = Utils.castView(view, R.id.title_bar_edit, "field 'editTxt'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.editBottomLayout = Utils.findRequiredViewAsType(source, R.id.recent_bottom_layout, "field 'editBottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.recent_selected_all_checkbox, "field 'selectedAll' and method 'onCheckedChanged'");
    target.selectedAll = Utils.castView(view, R.id.recent_selected_all_checkbox, "field 'selectedAll'", CheckBox.class);
    selectedAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.recent_delete, "field 'editDelTxt' and method 'onViewClick'");
    target.editDelTxt = Utils.castView(view, R.id.recent_delete, "field 'editDelTxt'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.recent_video_refresh, "field 'xRefreshView'", XRefreshView.class);
    target.recentRecycler = Utils.findRequiredViewAsType(source, R.id.recent_video_list, "field 'recentRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.recent_video_empty, "field 'emptyView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentVideoActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the released views.
    target.back = null;
    target.titleTxt = null;
    target.editTxt = null;
    target.editBottomLayout = null;
    target.selectedAll = null;
    target.editDelTxt = null;
    target.xRefreshView = null;
    target.recentRecycler = null;
    target.emptyView = null;

    // Removing the listeners means these views no longer refer back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
    ((CompoundButton) selectedAllView).setOnCheckedChangeListener(null);
    selectedAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
