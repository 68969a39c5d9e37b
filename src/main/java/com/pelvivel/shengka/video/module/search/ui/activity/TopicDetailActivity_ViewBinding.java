/*
 * Copies the views of a TopicDetailActivity into the activity's fields, looking each one up by
 * resource id under a root view, and sends clicks on the back image to the activity's onClickView
 * method. The two-argument constructor does every lookup, and the one-argument form searches the
 * whole window. unbind sets every bound field to null and removes the click listener. It can run
 * only once for each binding.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here means the bindings have already been cleared.
   */
  private TopicDetailActivity target;

  /**
   * Kept so that unbind can still reach the view and remove its listener after the activity's own
   * field has been set to null.
   */
  private View topicBackView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The decor view is the top view of the window, so any id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.topicBlurImg = Utils.findRequiredViewAsType(source, R.id.topic_blur_img, "field 'topicBlurImg'", ImageView.class);
    target.topicRecycler = Utils.findRequiredViewAsType(source, R.id.topic_recycler, "field 'topicRecycler'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the error raised for a missing
    // view names both of them.
    View view = Utils.findRequiredView(source, R.id.topic_back_img, "field 'topicBack' and method 'onClickView'");
    target.topicBack = Utils.castView(view, R.id.topic_back_img, "field 'topicBack'", ImageView.class);
    topicBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", RelativeLayout.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivParticipation = Utils.findRequiredViewAsType(source, R.id.iv_topic_details_participation, "field 'ivParticipation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topicBlurImg = null;
    target.topicRecycler = null;
    target.topicBack = null;
    target.titleContent = null;
    target.topicTitle = null;
    target.xRefreshView = null;
    target.swipeRefreshLayout = null;
    target.ivParticipation = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    topicBackView.setOnClickListener(null);
    topicBackView = null;
  }
}
