/*
 * Wires the views of the video detail screen into fields of a VideoDetailActivity and routes
 * clicks on five of them to the activity's single onClick method. The constructors look up each
 * view by id under a source view, which defaults to the window's decor view. Each clickable view
 * is kept in its own field so unbind can later detach its listener. unbind undoes both the field
 * assignments and the listeners, and may run only once: it clears the target reference first, so a
 * second call throws.
 */
package com.pelvivel.shengka.video.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.LikeAnimationView;
import com.pelvivel.shengka.video.module.widget.LoveLayout;
import com.pelvivel.shengka.video.module.widget.RecordButton;
import com.pelvivel.shengka.video.module.widget.VolumeRecyclerView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private VideoDetailActivity target;

  /**
   * Each of these five fields holds one view that received a click listener, kept only so unbind
   * can remove that listener; the suffixes are used as they stand.
   */
  private View view7f0904f6;

  private View view7f0904f5;

  private View view7f09051b;

  private View view7f090154;

  private View view7f0903ad;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of another type fails at once with a message
    // naming the field, rather than leaving the field null.
    target.videoDetailPlayer = Utils.findRequiredViewAsType(source, R.id.video_detail_player, "field 'videoDetailPlayer'", IjkVideoView.class);
    // Looked up as a plain View so the same object can be cast into the field, stored for
    // unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onClick'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", ImageView.class);
    view7f0904f6 = view;
    // All five listeners call the same target.onClick, so the activity must tell them apart by the
    // clicked view's id; the debouncing base ignores repeated taps until it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_follow_img, "field 'userFollowImg' and method 'onClick'");
    target.userFollowImg = Utils.castView(view, R.id.user_follow_img, "field 'userFollowImg'", ImageView.class);
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeUserName = Utils.findRequiredViewAsType(source, R.id.home_user_name, "field 'homeUserName'", TextView.class);
    target.homeVideoTitle = Utils.findRequiredViewAsType(source, R.id.home_video_title, "field 'homeVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_detail_more, "field 'videoMore' and method 'onClick'");
    target.videoMore = Utils.castView(view, R.id.video_detail_more, "field 'videoMore'", TextView.class);
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoLikeView = Utils.findRequiredViewAsType(source, R.id.video_detail_like_view, "field 'videoLikeView'", LoveLayout.class);
    target.praiseView = Utils.findRequiredViewAsType(source, R.id.praise_view, "field 'praiseView'", LikeAnimationView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'videoPlay' and method 'onClick'");
    target.videoPlay = Utils.castView(view, R.id.img_play, "field 'videoPlay'", ImageView.class);
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.volumeRecycler = Utils.findRequiredViewAsType(source, R.id.home_volume_recycle, "field 'volumeRecycler'", VolumeRecyclerView.class);
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mRecordBtn'", RecordButton.class);
    target.homeVideoInfo = Utils.findRequiredViewAsType(source, R.id.home_video_info, "field 'homeVideoInfo'", LinearLayout.class);
    target.homeVoiceTip = Utils.findRequiredViewAsType(source, R.id.home_voice_tip, "field 'homeVoiceTip'", RelativeLayout.class);
    // The return button gets only a click handler and no field on the target.
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so its fields can still be cleared after the shared reference
    // is nulled.
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing the fields makes a second unbind throw instead of running the clears
    // twice.
    this.target = null;

    target.videoDetailPlayer = null;
    target.userIcon = null;
    target.userFollowImg = null;
    target.homeUserName = null;
    target.homeVideoTitle = null;
    target.videoMore = null;
    target.videoLikeView = null;
    target.praiseView = null;
    target.videoPlay = null;
    target.volumeRecycler = null;
    target.mRecordBtn = null;
    target.homeVideoInfo = null;
    target.homeVoiceTip = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, so these
    // views no longer hold a reference to it.
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
  }
}
