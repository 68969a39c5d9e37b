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
 * Binds SearchUserFragment's list, swipe-refresh layout and refresh view to fields found by id
 * under the view passed in. There are no click listeners, so unbind only clears the fields.
 */
public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  /**
   * The source must already be inflated; a missing id or another view type throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public SearchUserFragment_ViewBinding(final SearchUserFragment target, View source) {
    this.target = target;

    // Uses the same three ids as SearchTopicFragment and SearchVideoFragment, so the same layout
    // ids bind in all three fragments.
    target.rcSearchUser = Utils.findRequiredViewAsType(source, R.id.rc_search_user, "field 'rcSearchUser'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment keeping these views reachable after unbinding.
    target.rcSearchUser = null;
    target.swipeRefreshLayout = null;
    target.xRefreshView = null;
  }
}
