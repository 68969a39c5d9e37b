package com.pelvivel.shengka.video.module.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;

/**
 * Binds SearchVideoFragment's list, swipe-refresh layout and refresh view to fields found by id
 * under the view passed in. There are no click listeners, so unbind only clears the fields.
 */
public class SearchVideoFragment_ViewBinding implements Unbinder {
  private SearchVideoFragment target;

  /**
   * The source must already be inflated; a missing id or another view type throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public SearchVideoFragment_ViewBinding(final SearchVideoFragment target, View source) {
    this.target = target;

    // The list is read from rc_search_user, the same id the user and topic search fragments use
    // for their lists.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_search_user, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment keeping these views reachable after unbinding.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.xRefreshView = null;
  }
}
