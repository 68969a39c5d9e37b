/*
 * Binds and releases the three views of a location result row. The constructor looks up each view
 * by id in the row view and stores it on the holder. unbind clears those fields again so the
 * holder no longer references the views.
 */
package com.pelvivel.shengka.video.module.home.gdmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class GMapLocationResultAdapter$LocationHolder_ViewBinding implements Unbinder {
  private GMapLocationResultAdapter.LocationHolder target;

  @UiThread
  public GMapLocationResultAdapter$LocationHolder_ViewBinding(
      GMapLocationResultAdapter.LocationHolder target, View source) {
    this.target = target;

    target.selectCheck = Utils.findRequiredViewAsType(source, R.id.gaode_map_result_item_checkbox, "field 'selectCheck'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.gaode_map_result_item_name, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.gaode_map_result_item_address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GMapLocationResultAdapter.LocationHolder target = this.target;
    // A second unbind on the same binding throws, because the first call already set the target
    // reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCheck = null;
    target.title = null;
    target.address = null;
  }
}
