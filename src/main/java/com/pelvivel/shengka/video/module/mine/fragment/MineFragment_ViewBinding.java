/*
 * Binds the views of the "mine" fragment's layout into the fragment's fields and routes clicks on
 * fourteen of them to its single onViewClick method. The constructor does all lookups and attaches
 * the listeners in one pass over the inflated source view. For each clickable view, the raw View
 * is also kept in a field of this class so that unbind can later detach its listener. Display-only
 * views are written to the fragment and not kept here. unbind reverses both steps, and it may run
 * only once per binding.
 */
package com.pelvivel.shengka.video.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * One instance belongs to one inflated view hierarchy and one fragment, and it lives from the
 * constructor until unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private MineFragment target;

  /**
   * This and the other View fields below are kept only for clickable views, so that unbind can
   * remove their listeners.
   */
  private View mineInfoLayoutView;

  private View mineSignatureView;

  private View mineAddTagView;

  private View mineTagLayoutView;

  private View mineSendVoiceLayoutView;

  private View mineGetPraiseLayoutView;

  private View mineFanLayoutView;

  private View mineRecentLayoutView;

  private View mineLikeLayoutView;

  private View mineFollowLayoutView;

  private View mineLocalVideoLayoutView;

  private View mineMoreLayoutView;

  private View sendVideoLayoutView;

  private View mineTotalGoldLayoutView;

  /**
   * Must run on the UI thread after the source view is inflated. Each required lookup throws
   * IllegalStateException naming the field if the id is missing from source or the view has a
   * different type. A layout change that drops or retypes one of these ids therefore fails here at
   * bind time, not later as a NullPointerException in the fragment.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup; each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView followed by castView is used here, rather than findRequiredViewAsType,
    // because the uncast View is also needed for the listener and the stored field.
    view = Utils.findRequiredView(source, R.id.mine_info_layout, "field 'mineInfoLayout' and method 'onViewClick'");
    target.mineInfoLayout = Utils.castView(view, R.id.mine_info_layout, "field 'mineInfoLayout'", LinearLayout.class);
    mineInfoLayoutView = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until a
    // runnable it posts to the main thread re-enables them. Two quick taps on different views here
    // can therefore count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves every clickable view. The only thing telling the fragment which
        // one was tapped is the view passed in.
        target.onViewClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so nothing about them
    // is stored in this class.
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineRegNumber = Utils.findRequiredViewAsType(source, R.id.mine_register_number, "field 'mineRegNumber'", TextView.class);
    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", CircleImageView.class);
    // The signature TextView is both shown to the user and clickable, so it takes the two-step
    // path with a listener.
    view = Utils.findRequiredView(source, R.id.mine_personalized_signature, "field 'mineSignature' and method 'onViewClick'");
    target.mineSignature = Utils.castView(view, R.id.mine_personalized_signature, "field 'mineSignature'", TextView.class);
    mineSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tag_default_add, "field 'mineAddTag' and method 'onViewClick'");
    target.mineAddTag = Utils.castView(view, R.id.mine_tag_default_add, "field 'mineAddTag'", TextView.class);
    mineAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tag_layout, "field 'mineTagLayout' and method 'onViewClick'");
    target.mineTagLayout = Utils.castView(view, R.id.mine_tag_layout, "field 'mineTagLayout'", LinearLayout.class);
    mineTagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Tag text views are display-only, while their container mineTagLayout above is the click
    // target.
    target.mineAgeTag = Utils.findRequiredViewAsType(source, R.id.mine_tag_age, "field 'mineAgeTag'", TextView.class);
    target.mineAddressTag = Utils.findRequiredViewAsType(source, R.id.mine_tag_address, "field 'mineAddressTag'", TextView.class);
    target.mineSchoolTag = Utils.findRequiredViewAsType(source, R.id.mine_tag_school, "field 'mineSchoolTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_send_voice_layout, "field 'mineSendVoiceLayout' and method 'onViewClick'");
    target.mineSendVoiceLayout = Utils.castView(view, R.id.mine_send_voice_layout, "field 'mineSendVoiceLayout'", LinearLayout.class);
    mineSendVoiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_get_praise_layout, "field 'mineGetPraiseLayout' and method 'onViewClick'");
    target.mineGetPraiseLayout = Utils.castView(view, R.id.mine_get_praise_layout, "field 'mineGetPraiseLayout'", LinearLayout.class);
    mineGetPraiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_get_fan_layout, "field 'mineFanLayout' and method 'onViewClick'");
    target.mineFanLayout = Utils.castView(view, R.id.mine_get_fan_layout, "field 'mineFanLayout'", LinearLayout.class);
    mineFanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Counter text views sit inside the clickable layouts bound above, but they carry no listener
    // of their own.
    target.mineSendVoiceCount = Utils.findRequiredViewAsType(source, R.id.mine_send_voice_count, "field 'mineSendVoiceCount'", TextView.class);
    target.mineGetPraiseCount = Utils.findRequiredViewAsType(source, R.id.mine_get_praise_count, "field 'mineGetPraiseCount'", TextView.class);
    target.mineGetFanCount = Utils.findRequiredViewAsType(source, R.id.mine_get_fan_count, "field 'mineGetFanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_recent_layout, "field 'mineRecentLayout' and method 'onViewClick'");
    target.mineRecentLayout = Utils.castView(view, R.id.mine_recent_layout, "field 'mineRecentLayout'", LinearLayout.class);
    mineRecentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_like_layout, "field 'mineLikeLayout' and method 'onViewClick'");
    target.mineLikeLayout = Utils.castView(view, R.id.mine_like_layout, "field 'mineLikeLayout'", LinearLayout.class);
    mineLikeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow_layout, "field 'mineFollowLayout' and method 'onViewClick'");
    target.mineFollowLayout = Utils.castView(view, R.id.mine_follow_layout, "field 'mineFollowLayout'", LinearLayout.class);
    mineFollowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_local_video_layout, "field 'mineLocalVideoLayout' and method 'onViewClick'");
    target.mineLocalVideoLayout = Utils.castView(view, R.id.mine_local_video_layout, "field 'mineLocalVideoLayout'", LinearLayout.class);
    mineLocalVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_more_layout, "field 'mineMoreLayout' and method 'onViewClick'");
    target.mineMoreLayout = Utils.castView(view, R.id.mine_more_layout, "field 'mineMoreLayout'", LinearLayout.class);
    mineMoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mineRecentCount = Utils.findRequiredViewAsType(source, R.id.mine_recent_video_count, "field 'mineRecentCount'", TextView.class);
    target.mineLikeVideoCount = Utils.findRequiredViewAsType(source, R.id.mine_like_video_count, "field 'mineLikeVideoCount'", TextView.class);
    target.mineFollowCount = Utils.findRequiredViewAsType(source, R.id.mine_follow_count, "field 'mineFollowCount'", TextView.class);
    target.mineLocalVideoCount = Utils.findRequiredViewAsType(source, R.id.mine_local_video_count, "field 'mineLocalVideoCount'", TextView.class);
    target.mineTotalGoldCount = Utils.findRequiredViewAsType(source, R.id.mine_total_gold_count, "field 'mineTotalGoldCount'", TextView.class);
    target.mineTodayGoldCount = Utils.findRequiredViewAsType(source, R.id.mine_today_income_count, "field 'mineTodayGoldCount'", TextView.class);
    target.mineCashCount = Utils.findRequiredViewAsType(source, R.id.mine_change_cash_count, "field 'mineCashCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_send_video_layout, "field 'sendVideoLayout' and method 'onViewClick'");
    target.sendVideoLayout = Utils.castView(view, R.id.mine_send_video_layout, "field 'sendVideoLayout'", LinearLayout.class);
    sendVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Unlike the other clickable containers, this one is cast to RelativeLayout. Binding fails if
    // the layout XML declares it as any other type.
    view = Utils.findRequiredView(source, R.id.mine_total_gold_layout, "field 'mineTotalGoldLayout' and method 'onViewClick'");
    target.mineTotalGoldLayout = Utils.castView(view, R.id.mine_total_gold_layout, "field 'mineTotalGoldLayout'", RelativeLayout.class);
    mineTotalGoldLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The indicator and the pager are bound without listeners.
    target.mineIndicator = Utils.findRequiredViewAsType(source, R.id.mine_topic_indicator, "field 'mineIndicator'", MagicIndicator.class);
    target.mineViewPager = Utils.findRequiredViewAsType(source, R.id.mine_tab_view_pager, "field 'mineViewPager'", ViewPager.class);
  }

  /**
   * Call once, when the fragment's view is torn down. A second call throws IllegalStateException,
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so every later call hits the check above.
    this.target = null;

    // Nulling the fragment's fields stops it from holding the old view hierarchy. Fragment code
    // that runs after this, such as a late network callback, sees null for these views.
    target.mineInfoLayout = null;
    target.mineName = null;
    target.mineRegNumber = null;
    target.mineAvatar = null;
    target.mineSignature = null;
    target.mineAddTag = null;
    target.mineTagLayout = null;
    target.mineAgeTag = null;
    target.mineAddressTag = null;
    target.mineSchoolTag = null;
    target.mineSendVoiceLayout = null;
    target.mineGetPraiseLayout = null;
    target.mineFanLayout = null;
    target.mineSendVoiceCount = null;
    target.mineGetPraiseCount = null;
    target.mineGetFanCount = null;
    target.mineRecentLayout = null;
    target.mineLikeLayout = null;
    target.mineFollowLayout = null;
    target.mineLocalVideoLayout = null;
    target.mineMoreLayout = null;
    target.mineRecentCount = null;
    target.mineLikeVideoCount = null;
    target.mineFollowCount = null;
    target.mineLocalVideoCount = null;
    target.mineTotalGoldCount = null;
    target.mineTodayGoldCount = null;
    target.mineCashCount = null;
    target.sendVideoLayout = null;
    target.mineTotalGoldLayout = null;
    target.mineIndicator = null;
    target.mineViewPager = null;

    // Each anonymous listener holds the fragment. Removing it means a view that outlives this
    // binding no longer keeps the fragment reachable.
    mineInfoLayoutView.setOnClickListener(null);
    mineInfoLayoutView = null;
    mineSignatureView.setOnClickListener(null);
    mineSignatureView = null;
    mineAddTagView.setOnClickListener(null);
    mineAddTagView = null;
    mineTagLayoutView.setOnClickListener(null);
    mineTagLayoutView = null;
    mineSendVoiceLayoutView.setOnClickListener(null);
    mineSendVoiceLayoutView = null;
    mineGetPraiseLayoutView.setOnClickListener(null);
    mineGetPraiseLayoutView = null;
    mineFanLayoutView.setOnClickListener(null);
    mineFanLayoutView = null;
    mineRecentLayoutView.setOnClickListener(null);
    mineRecentLayoutView = null;
    mineLikeLayoutView.setOnClickListener(null);
    mineLikeLayoutView = null;
    mineFollowLayoutView.setOnClickListener(null);
    mineFollowLayoutView = null;
    mineLocalVideoLayoutView.setOnClickListener(null);
    mineLocalVideoLayoutView = null;
    mineMoreLayoutView.setOnClickListener(null);
    mineMoreLayoutView = null;
    sendVideoLayoutView.setOnClickListener(null);
    sendVideoLayoutView = null;
    mineTotalGoldLayoutView.setOnClickListener(null);
    mineTotalGoldLayoutView = null;
  }
}
