/*
 * Connects a VideoAuthorFragment to its inflated layout. The constructor looks up each required
 * view under the given root and stores it in the fragment's matching field. It also wires fourteen
 * of those views to the fragment's single onViewClick handler through debounced listeners. The
 * clickable views are kept in this object's own fields as well, because unbind still needs them
 * after the fragment's fields are cleared. unbind may be called only once; afterwards the fragment
 * holds none of these views and none of them call back into it.
 */
package com.pelvivel.shengka.video.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoAuthorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and checks it to reject a second call.
   */
  private VideoAuthorFragment target;

  /**
   * This and the thirteen fields below each hold a view that received a click listener, so unbind
   * can detach it; one of them has no fragment field at all.
   */
  private View view2131297540;

  private View view2131296560;

  private View view2131297550;

  private View view2131297556;

  private View view2131297557;

  private View view2131297546;

  private View view2131297543;

  private View view2131297542;

  private View view2131297545;

  private View view2131297541;

  private View view2131297552;

  private View view2131296308;

  private View view2131296307;

  private View view2131297559;

  /**
   * Views are bound in a fixed sequence. A lookup throws as soon as an id is missing from source
   * or names a view of another class, so a layout change that drops or retypes a view fails here
   * rather than later at first use.
   */
  @UiThread
  public VideoAuthorFragment_ViewBinding(final VideoAuthorFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a click listener.
    View view;
    // Views that are only displayed are looked up and cast in one step; the quoted text is used
    // only to build the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.author_toolbar_collapse, "field 'toolbar'", Toolbar.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.author_tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.author_tab_view_pager, "field 'tabViewPager'", ViewPager.class);
    // Clickable views are found first and cast separately, so the same View object can be stored
    // in the fragment field, kept in view2131297540 and given a listener.
    view = Utils.findRequiredView(source, R.id.video_author_avatar, "field 'authorAvatar' and method 'onViewClick'");
    target.authorAvatar = Utils.castView(view, R.id.video_author_avatar, "field 'authorAvatar'", CircleImageView.class);
    view2131297540 = view;
    // Every listener forwards the clicked view to onViewClick. The debouncing base class ignores
    // further clicks until a re-enable step it posts to the main thread has run, so a rapid double
    // tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // followLayout and every other view bound with findRequiredViewAsType get no listener here;
    // they are only handed to the fragment.
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.video_author_follow_layout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_bg, "field 'headerBgLayout' and method 'onViewClick'");
    target.headerBgLayout = Utils.castView(view, R.id.header_bg, "field 'headerBgLayout'", LinearLayout.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.authorName = Utils.findRequiredViewAsType(source, R.id.video_author_name, "field 'authorName'", TextView.class);
    target.authorNumber = Utils.findRequiredViewAsType(source, R.id.video_author_register_number, "field 'authorNumber'", TextView.class);
    // signatureTxt, addTagTxt and tagLayout all reach the same handler, so the View argument is
    // the only thing that distinguishes them there.
    view = Utils.findRequiredView(source, R.id.video_author_personalized_signature, "field 'signatureTxt' and method 'onViewClick'");
    target.signatureTxt = Utils.castView(view, R.id.video_author_personalized_signature, "field 'signatureTxt'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_author_tag_default_add, "field 'addTagTxt' and method 'onViewClick'");
    target.addTagTxt = Utils.castView(view, R.id.video_author_tag_default_add, "field 'addTagTxt'", TextView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_author_tag_layout, "field 'tagLayout' and method 'onViewClick'");
    target.tagLayout = Utils.castView(view, R.id.video_author_tag_layout, "field 'tagLayout'", LinearLayout.class);
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ageTxt = Utils.findRequiredViewAsType(source, R.id.video_author_tag_age, "field 'ageTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.video_author_tag_address, "field 'addressTxt'", TextView.class);
    target.schoolTxt = Utils.findRequiredViewAsType(source, R.id.video_author_tag_school, "field 'schoolTxt'", TextView.class);
    // The three count texts below are clickable as well as displayed, unlike the age, address and
    // school tags bound just above.
    view = Utils.findRequiredView(source, R.id.video_author_get_praise_count, "field 'praiseCountTxt' and method 'onViewClick'");
    target.praiseCountTxt = Utils.castView(view, R.id.video_author_get_praise_count, "field 'praiseCountTxt'", TextView.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_author_follow_count, "field 'followCountTxt' and method 'onViewClick'");
    target.followCountTxt = Utils.castView(view, R.id.video_author_follow_count, "field 'followCountTxt'", TextView.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_author_fan_count, "field 'fanCountTxt' and method 'onViewClick'");
    target.fanCountTxt = Utils.castView(view, R.id.video_author_fan_count, "field 'fanCountTxt'", TextView.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_author_follow_txt, "field 'followTxt' and method 'onViewClick'");
    target.followTxt = Utils.castView(view, R.id.video_author_follow_txt, "field 'followTxt'", TextView.class);
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_author_back, "field 'backBtn' and method 'onViewClick'");
    target.backBtn = Utils.castView(view, R.id.video_author_back, "field 'backBtn'", ImageView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_author_setting, "field 'settingBtn' and method 'onViewClick'");
    target.settingBtn = Utils.castView(view, R.id.video_author_setting, "field 'settingBtn'", ImageView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.settingBar = Utils.findRequiredViewAsType(source, R.id.video_author_setting_bar, "field 'settingBar'", RelativeLayout.class);
    target.toolbarNickname = Utils.findRequiredViewAsType(source, R.id.video_author_toolbar_nickname, "field 'toolbarNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_send_video_layout, "field 'sendVideoLayout' and method 'onViewClick'");
    target.sendVideoLayout = Utils.castView(view, R.id.author_send_video_layout, "field 'sendVideoLayout'", LinearLayout.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_chat_icon, "field 'authorChatBtn' and method 'onViewClick'");
    target.authorChatBtn = Utils.castView(view, R.id.author_chat_icon, "field 'authorChatBtn'", ImageView.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.video_author_appbar, "field 'appBarLayout'", AppBarLayout.class);
    // This view gets a click listener but no fragment field, so view2131297559 is the only
    // reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.video_author_toolbar_back, "method 'onViewClick'");
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Undoes everything the constructor set up; an override must call this, as the annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoAuthorFragment target = this.target;
    // A second call fails here because the first call already cleared target, and target is
    // cleared before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the views be collected while the fragment object
    // itself stays alive.
    target.toolbar = null;
    target.tabIndicator = null;
    target.tabViewPager = null;
    target.authorAvatar = null;
    target.followLayout = null;
    target.headerBgLayout = null;
    target.authorName = null;
    target.authorNumber = null;
    target.signatureTxt = null;
    target.addTagTxt = null;
    target.tagLayout = null;
    target.ageTxt = null;
    target.addressTxt = null;
    target.schoolTxt = null;
    target.praiseCountTxt = null;
    target.followCountTxt = null;
    target.fanCountTxt = null;
    target.followTxt = null;
    target.backBtn = null;
    target.settingBtn = null;
    target.settingBar = null;
    target.toolbarNickname = null;
    target.sendVideoLayout = null;
    target.authorChatBtn = null;
    target.appBarLayout = null;

    // Removing each listener breaks the path from the view back to the fragment held by the
    // anonymous listener, and then the stored reference is dropped.
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    // The toolbar back view is released only here, since it never had a fragment field.
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
  }
}
