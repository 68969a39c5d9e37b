/*
 * Finds the map screen's views under a root view, writes them into GdMapActivity's fields, and
 * sends clicks on the back, done and location buttons to the activity's one onClick method. Every
 * lookup throws if the id is absent or the view has another type. unbind undoes this: it clears
 * the fields and detaches the three listeners.
 */
package com.pelvivel.shengka.video.module.home.gdmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelvivel.shengka.video.R;

public class GdMapActivity_ViewBinding implements Unbinder {
  private GdMapActivity target;

  /**
   * Held so unbind can detach this button's listener, as with the two fields below.
   */
  private View backBtnView;

  private View doneBtnView;

  private View locationBtnView;

  @UiThread
  public GdMapActivity_ViewBinding(GdMapActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GdMapActivity_ViewBinding(final GdMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.remind_map, "field 'mapView'", MapView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.remind_map_search_edit, "field 'searchEdit'", EditText.class);
    // Fetched as a plain View first so one reference serves both the cast field and the listener
    // kept for unbind.
    View view = Utils.findRequiredView(source, R.id.gaode_map_return_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.gaode_map_return_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three buttons share this handler, which must tell them apart by the clicked view's
        // id.
        target.onClick(p0);
      }
    });
    target.mapContent = Utils.findRequiredViewAsType(source, R.id.map_content, "field 'mapContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gaode_map_selected_down, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.gaode_map_selected_down, "field 'doneBtn'", TextView.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaode_map_location_btn, "field 'locationBtn' and method 'onClick'");
    target.locationBtn = Utils.castView(view, R.id.gaode_map_location_btn, "field 'locationBtn'", ImageView.class);
    locationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resultList = Utils.findRequiredViewAsType(source, R.id.gaode_map_search_result_list, "field 'resultList'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.daode_load_progress, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GdMapActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.searchEdit = null;
    target.backBtn = null;
    target.mapContent = null;
    target.doneBtn = null;
    target.locationBtn = null;
    target.resultList = null;
    target.loadingProgress = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    locationBtnView.setOnClickListener(null);
    locationBtnView = null;
  }
}
