/*
 * Binds the follow list screen's six views to their fields by id. Only the back icon gets a click
 * listener, which calls the activity's onViewClick. The refresh view, list, empty view and search
 * box are found and cast as required views. unbind() clears every field, removes the back
 * listener, and throws if called twice.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;

public class FollowListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind(); null marks the binding as already released.
   */
  private FollowListActivity target;

  /**
   * Back is the only clickable view here, so it is the only one kept for listener removal.
   */
  private View backView;

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target) {
    // Uses the decor view as root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowListActivity_ViewBinding(final FollowListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException, and the message quotes this description.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    // Each of these lookups fails if the id is absent or the view is not the expected class, e.g.
    // a non-XRefreshView under follow_list_refresh.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.follow_list_refresh, "field 'xRefreshView'", XRefreshView.class);
    target.voiceRecycler = Utils.findRequiredViewAsType(source, R.id.follow_friend_list, "field 'voiceRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.follow_list_empty, "field 'emptyView'", ConstraintLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.follow_search_friend, "field 'searchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListActivity target = this.target;
    // A repeat unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTxt = null;
    target.xRefreshView = null;
    target.voiceRecycler = null;
    target.emptyView = null;
    target.searchEdit = null;

    // Removes the listener that captures the activity, then drops the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
