/*
 * Binds the settings screen's views to a SettingMoreActivity. The constructor looks up each view
 * by resource id under the given root and stores it in the matching field of the activity. Each
 * clickable row also gets a debouncing listener that passes the clicked view to the activity's
 * onViewClick, so that one method must tell the rows apart by view id. Every clickable view is
 * kept in a private field of this binder so that unbind can later detach its listener. unbind runs
 * once after construction: it clears the activity's fields and the listeners, and a second call
 * throws.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class SettingMoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that is how a repeated
   * unbind call is detected.
   */
  private SettingMoreActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener. The other View fields below
   * serve the same purpose for their own rows.
   */
  private View backView;

  /**
   * Holds the complaint agreement row. That row gets a click listener but has no field on the
   * activity, so this is its only reference.
   */
  private View complaintAgreementView;

  private View bindPhoneView;

  private View bindWechatView;

  private View blackListView;

  private View userAgreementView;

  private View privacyAgreementView;

  private View customTelView;

  private View clearCacheView;

  private View checkUpdateView;

  private View debugModeView;

  private View loginExitView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window can
   * be found. The content view must already be set, or every required lookup below fails.
   */
  @UiThread
  public SettingMoreActivity_ViewBinding(SettingMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws an exception naming the field or method when the id is absent from
   * source. castView throws when the view is not of the given class. A layout missing any of these
   * ids therefore stops binding at that lookup.
   */
  @UiThread
  public SettingMoreActivity_ViewBinding(final SettingMoreActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the activity field, saved in this
    // binder's own field and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener briefly disables all such listeners after one fires. A quick double
    // tap, or two rows tapped together, therefore reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The title is needed only as a reference for setting text, so it gets no listener and no
    // binder field.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_bind_phone_number_layout, "field 'bindPhoneLayout' and method 'onViewClick'");
    target.bindPhoneLayout = Utils.castView(view, R.id.setting_bind_phone_number_layout, "field 'bindPhoneLayout'", LinearLayout.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bind_wechat_layout, "field 'bindWechatLayout' and method 'onViewClick'");
    target.bindWechatLayout = Utils.castView(view, R.id.setting_bind_wechat_layout, "field 'bindWechatLayout'", LinearLayout.class);
    bindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_black_list_layout, "field 'blackListLayout' and method 'onViewClick'");
    target.blackListLayout = Utils.castView(view, R.id.setting_black_list_layout, "field 'blackListLayout'", LinearLayout.class);
    blackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_agreement_layout, "field 'userAgreementLayout' and method 'onViewClick'");
    target.userAgreementLayout = Utils.castView(view, R.id.setting_user_agreement_layout, "field 'userAgreementLayout'", LinearLayout.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_agreement_layout, "field 'privacyAgreementLayout' and method 'onViewClick'");
    target.privacyAgreementLayout = Utils.castView(view, R.id.setting_privacy_agreement_layout, "field 'privacyAgreementLayout'", LinearLayout.class);
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_custom_tel_layout, "field 'customTelLayout' and method 'onViewClick'");
    target.customTelLayout = Utils.castView(view, R.id.setting_custom_tel_layout, "field 'customTelLayout'", LinearLayout.class);
    customTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_layout, "field 'clearCacheLayout' and method 'onViewClick'");
    target.clearCacheLayout = Utils.castView(view, R.id.setting_clear_cache_layout, "field 'clearCacheLayout'", LinearLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_check_update_layout, "field 'checkUpdateLayout' and method 'onViewClick'");
    target.checkUpdateLayout = Utils.castView(view, R.id.setting_check_update_layout, "field 'checkUpdateLayout'", LinearLayout.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Unlike the LinearLayout rows around it, this clickable view is cast to TextView, so the
    // layout element with this id must be a TextView.
    view = Utils.findRequiredView(source, R.id.setting_debug_mode, "field 'debugModeTxt' and method 'onViewClick'");
    target.debugModeTxt = Utils.castView(view, R.id.setting_debug_mode, "field 'debugModeTxt'", TextView.class);
    debugModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit_login, "field 'loginExitTxt' and method 'onViewClick'");
    target.loginExitTxt = Utils.castView(view, R.id.setting_exit_login, "field 'loginExitTxt'", TextView.class);
    loginExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These text views only display values, so they get no listener and no binder field. unbind
    // clears them through the activity's fields alone.
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.setting_version_txt, "field 'versionTxt'", TextView.class);
    target.wechatBindState = Utils.findRequiredViewAsType(source, R.id.setting_bind_wechat_state, "field 'wechatBindState'", TextView.class);
    target.phoneBindState = Utils.findRequiredViewAsType(source, R.id.setting_bind_phone_number_state, "field 'phoneBindState'", TextView.class);
    target.checkVersionTxt = Utils.findRequiredViewAsType(source, R.id.setting_check_update_version, "field 'checkVersionTxt'", TextView.class);
    target.skNumberTxt = Utils.findRequiredViewAsType(source, R.id.setting_shengka_number_txt, "field 'skNumberTxt'", TextView.class);
    target.customTelTxt = Utils.findRequiredViewAsType(source, R.id.setting_custom_tel, "field 'customTelTxt'", TextView.class);
    target.cacheSizeTxt = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'cacheSizeTxt'", TextView.class);
    // The lookup message names only the method because this row has no activity field. The view is
    // reachable solely through complaintAgreementView.
    view = Utils.findRequiredView(source, R.id.setting_complaint_agreement_layout, "method 'onViewClick'");
    complaintAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any clean-up. A second call
    // then sees null and throws, instead of running against fields that are already cleared.
    SettingMoreActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops the activity's references to every view the constructor assigned, including the
    // display-only text views that have no binder field.
    target.back = null;
    target.titleTxt = null;
    target.bindPhoneLayout = null;
    target.bindWechatLayout = null;
    target.blackListLayout = null;
    target.userAgreementLayout = null;
    target.privacyAgreementLayout = null;
    target.customTelLayout = null;
    target.clearCacheLayout = null;
    target.checkUpdateLayout = null;
    target.debugModeTxt = null;
    target.loginExitTxt = null;
    target.versionTxt = null;
    target.wechatBindState = null;
    target.phoneBindState = null;
    target.checkVersionTxt = null;
    target.skNumberTxt = null;
    target.customTelTxt = null;
    target.cacheSizeTxt = null;

    // Removing each listener breaks the link from the view to the activity that the anonymous
    // listener holds. Only after that does the binder forget the view itself.
    backView.setOnClickListener(null);
    backView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
    blackListView.setOnClickListener(null);
    blackListView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    customTelView.setOnClickListener(null);
    customTelView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    debugModeView.setOnClickListener(null);
    debugModeView = null;
    loginExitView.setOnClickListener(null);
    loginExitView = null;
    complaintAgreementView.setOnClickListener(null);
    complaintAgreementView = null;
  }
}
