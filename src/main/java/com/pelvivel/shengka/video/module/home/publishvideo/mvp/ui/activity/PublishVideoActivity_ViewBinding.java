/*
 * Connects PublishVideoActivity to its layout. The constructor finds seven views by id and writes
 * them into the activity's fields. It then attaches a debouncing click listener to eight views,
 * all of which forward to the single target.onClick, which must tell them apart by the clicked
 * view. unbind undoes this once, clearing the fields and listeners, and a second call throws.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

/**
 * Binds PublishVideoActivity's views by id and routes its eight buttons to target.onClick.
 */
public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity target;

  /**
   * These eight references exist only so unbind can remove the listeners; views bound purely as
   * fields are not kept here.
   */
  private View viewTitleBarBack;

  private View viewRecommendLayout;

  private View viewHotListLayout;

  private View viewReleaseBtn;

  private View viewConversation;

  private View viewPic;

  private View viewDraftBtn;

  private View viewFriend;

  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.publishVideoWhoCanSee = Utils.findRequiredViewAsType(source, R.id.publish_video_who_can_see, "field 'publishVideoWhoCanSee'", TextView.class);
    target.publishVideoAddLocation = Utils.findRequiredViewAsType(source, R.id.publish_video_add_location, "field 'publishVideoAddLocation'", TextView.class);
    target.publishVideoEdit = Utils.findRequiredViewAsType(source, R.id.activity_publish_video_et, "field 'publishVideoEdit'", EditText.class);
    // The picture view is both a field and a click source. It is found once untyped, cast for the
    // field, and the same object is kept in viewPic.
    view = Utils.findRequiredView(source, R.id.publish_video_pic, "field 'publishVideoPic' and method 'onClick'");
    target.publishVideoPic = Utils.castView(view, R.id.publish_video_pic, "field 'publishVideoPic'", ImageView.class);
    viewPic = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publishVideoDefaultLayout = Utils.findRequiredViewAsType(source, R.id.activity_publish_video_default_layout, "field 'publishVideoDefaultLayout'", LinearLayout.class);
    target.publishVideoConversationLayout = Utils.findRequiredViewAsType(source, R.id.activity_publish_video_conversation_layout, "field 'publishVideoConversationLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Views bound only for clicks are not written into the activity; their description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onClick'");
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_video_recommend_layout, "method 'onClick'");
    viewRecommendLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_video_hot_list_layout, "method 'onClick'");
    viewHotListLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_video_release_btn, "method 'onClick'");
    viewReleaseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_video_conversation, "method 'onClick'");
    viewConversation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_video_draft_btn, "method 'onClick'");
    viewDraftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_video_friend, "method 'onClick'");
    viewFriend = view;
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
    PublishVideoActivity target = this.target;
    // Nulling target first makes a second unbind fail fast rather than clear the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishVideoWhoCanSee = null;
    target.publishVideoAddLocation = null;
    target.publishVideoEdit = null;
    target.publishVideoPic = null;
    target.publishVideoDefaultLayout = null;
    target.publishVideoConversationLayout = null;
    target.recyclerView = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewRecommendLayout.setOnClickListener(null);
    viewRecommendLayout = null;
    viewHotListLayout.setOnClickListener(null);
    viewHotListLayout = null;
    viewReleaseBtn.setOnClickListener(null);
    viewReleaseBtn = null;
    viewConversation.setOnClickListener(null);
    viewConversation = null;
    viewPic.setOnClickListener(null);
    viewPic = null;
    viewDraftBtn.setOnClickListener(null);
    viewDraftBtn = null;
    viewFriend.setOnClickListener(null);
    viewFriend = null;
  }
}
