/*
 * Connects a SearchActivity to its inflated layout. The constructor looks up sixteen views by id
 * and stores them in the activity's fields. It also attaches a click listener to six views, each
 * of which forwards to the activity's onViewClicked. The clickable views are also kept here, so
 * unbind can detach their listeners and clear every field it set. unbind may run only once per
 * binding.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.widget.SearchEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SearchActivity target;

  /**
   * Kept apart from the activity's own field, so unbind removes the listener from the view that
   * was bound, even if the activity has changed its reference.
   */
  private View tvTodayHotVideoMoreView;

  private View btSearchCancleView;

  private View searchBackView;

  private View tvHotSearchMoreView;

  private View tvShowAndDeleView;

  private View tvMoreView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type. A layout edit that drops or retypes one of
    // these ids therefore fails here, at bind time.
    target.activityMainInputEdittext = Utils.findRequiredViewAsType(source, R.id.activity_main_input_edittext, "field 'activityMainInputEdittext'", SearchEditText.class);
    target.rcHotSearch = Utils.findRequiredViewAsType(source, R.id.rc_hot_search, "field 'rcHotSearch'", RecyclerView.class);
    target.rcPopularityList = Utils.findRequiredViewAsType(source, R.id.rc_popularity_list, "field 'rcPopularityList'", RecyclerView.class);
    target.rcTodyHotVideo = Utils.findRequiredViewAsType(source, R.id.rc_today_hot_video, "field 'rcTodyHotVideo'", RecyclerView.class);
    target.rcFindFascinating = Utils.findRequiredViewAsType(source, R.id.rc_find_fascinating, "field 'rcFindFascinating'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadMore'", TextView.class);
    target.rcSearchHistory = Utils.findRequiredViewAsType(source, R.id.rc_search_history, "field 'rcSearchHistory'", RecyclerView.class);
    target.nestedSearchHistory = Utils.findRequiredViewAsType(source, R.id.nested_search_history, "field 'nestedSearchHistory'", NestedScrollView.class);
    // This view serves both as a field and as a click target. It is found untyped first, then cast
    // for the field, then kept in tvTodayHotVideoMoreView for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_today_hot_video_more, "field 'tvTodayHotVideoMore' and method 'onViewClicked'");
    target.tvTodayHotVideoMore = Utils.castView(view, R.id.tv_today_hot_video_more, "field 'tvTodayHotVideoMore'", TextView.class);
    tvTodayHotVideoMoreView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once. All six listeners call the same method,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search_cancle, "field 'btSearchCancle' and method 'onViewClicked'");
    target.btSearchCancle = Utils.castView(view, R.id.bt_search_cancle, "field 'btSearchCancle'", TextView.class);
    btSearchCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageButton.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_search_more, "field 'tvHotSearchMore' and method 'onViewClicked'");
    target.tvHotSearchMore = Utils.castView(view, R.id.tv_hot_search_more, "field 'tvHotSearchMore'", TextView.class);
    tvHotSearchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_and_dele, "field 'tvShowAndDele' and method 'onViewClicked'");
    target.tvShowAndDele = Utils.castView(view, R.id.tv_show_and_dele, "field 'tvShowAndDele'", TextView.class);
    tvShowAndDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_more has no field in the activity, only a click route, so unbind only detaches its
    // listener and clears nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call super, or these bindings stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws instead of doing nothing, because target is cleared before any field is
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMainInputEdittext = null;
    target.rcHotSearch = null;
    target.rcPopularityList = null;
    target.rcTodyHotVideo = null;
    target.rcFindFascinating = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.tvLoadMore = null;
    target.rcSearchHistory = null;
    target.nestedSearchHistory = null;
    target.tvTodayHotVideoMore = null;
    target.btSearchCancle = null;
    target.searchBack = null;
    target.mFlowLayout = null;
    target.tvHotSearchMore = null;
    target.tvShowAndDele = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the anonymous listeners.
    tvTodayHotVideoMoreView.setOnClickListener(null);
    tvTodayHotVideoMoreView = null;
    btSearchCancleView.setOnClickListener(null);
    btSearchCancleView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    tvHotSearchMoreView.setOnClickListener(null);
    tvHotSearchMoreView = null;
    tvShowAndDeleView.setOnClickListener(null);
    tvShowAndDeleView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
