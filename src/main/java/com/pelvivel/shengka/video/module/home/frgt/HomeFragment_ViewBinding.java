/*
 * Connects HomeFragment's fields to the views of its layout and routes clicks on three views to
 * clickVideoSend. Each required lookup throws if the id is missing or the view has the wrong type,
 * and the message names the field. The three clickable views are kept in this object's own fields
 * so that unbind can remove their listeners.
 */
package com.pelvivel.shengka.video.module.home.frgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleProgressBar;
import com.pelvivel.shengka.video.module.widget.RecordButton;
import com.pelvivel.shengka.video.module.widget.VolumeRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View homeSearchImgView;

  private View homeTreasureView;

  private View videoSendView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mRecordBtn'", RecordButton.class);
    target.volumeRecycler = Utils.findRequiredViewAsType(source, R.id.home_volume_recycle, "field 'volumeRecycler'", VolumeRecyclerView.class);
    // The search image needs both a field and a click listener. The view is therefore found first
    // and cast separately, and the untyped reference is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.home_search_img, "field 'homeSearchImg' and method 'clickVideoSend'");
    target.homeSearchImg = Utils.castView(view, R.id.home_search_img, "field 'homeSearchImg'", ImageView.class);
    homeSearchImgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the current
    // one, so a quick double tap calls clickVideoSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVideoSend(p0);
      }
    });
    target.treasuerContent = Utils.findRequiredViewAsType(source, R.id.treasure_content, "field 'treasuerContent'", RelativeLayout.class);
    target.homeCircleProgress = Utils.findRequiredViewAsType(source, R.id.home_circle_progress, "field 'homeCircleProgress'", CircleProgressBar.class);
    // All three clickable views call the same clickVideoSend, so the handler can only tell them
    // apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.home_treasure, "field 'homeTreasure' and method 'clickVideoSend'");
    target.homeTreasure = Utils.castView(view, R.id.home_treasure, "field 'homeTreasure'", ImageView.class);
    homeTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVideoSend(p0);
      }
    });
    target.homeSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'homeSwipeRefresh'", SwipeRefreshLayout.class);
    target.homeUserName = Utils.findRequiredViewAsType(source, R.id.home_user_name, "field 'homeUserName'", TextView.class);
    target.homeVideoTitle = Utils.findRequiredViewAsType(source, R.id.home_video_title, "field 'homeVideoTitle'", TextView.class);
    target.homeVideoInfo = Utils.findRequiredViewAsType(source, R.id.home_video_info, "field 'homeVideoInfo'", LinearLayout.class);
    target.homeVoiceTip = Utils.findRequiredViewAsType(source, R.id.home_voice_tip, "field 'homeVoiceTip'", RelativeLayout.class);
    target.treasureCount = Utils.findRequiredViewAsType(source, R.id.treasure_count, "field 'treasureCount'", TextView.class);
    // video_send has no field, only a click handler, so only the view reference is stored.
    view = Utils.findRequiredView(source, R.id.video_send, "method 'clickVideoSend'");
    videoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVideoSend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRecordBtn = null;
    target.volumeRecycler = null;
    target.homeSearchImg = null;
    target.treasuerContent = null;
    target.homeCircleProgress = null;
    target.homeTreasure = null;
    target.homeSwipeRefresh = null;
    target.homeUserName = null;
    target.homeVideoTitle = null;
    target.homeVideoInfo = null;
    target.homeVoiceTip = null;
    target.treasureCount = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable.
    homeSearchImgView.setOnClickListener(null);
    homeSearchImgView = null;
    homeTreasureView.setOnClickListener(null);
    homeTreasureView = null;
    videoSendView.setOnClickListener(null);
    videoSendView = null;
  }
}
