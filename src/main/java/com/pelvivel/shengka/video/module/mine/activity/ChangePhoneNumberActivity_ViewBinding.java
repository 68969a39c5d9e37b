/*
 * Connects ChangePhoneNumberActivity's annotated fields and its onViewClick handler to views found
 * by id, in the usual ButterKnife binding form. The constructor looks up each required view under
 * source, casts it into the matching field, and gives the three clickable views a
 * DebouncingOnClickListener that forwards to onViewClick. unbind undoes this exactly once, nulling
 * the fields and removing the listeners.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value there means unbind has already run.
   */
  private ChangePhoneNumberActivity target;

  /**
   * The clickable views are kept so unbind can still reach them after the target's fields are
   * nulled.
   */
  private View closeView;
  private View getSmsView;
  private View nextBtnView;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target,
                                               View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description to name the field and the method, when the
    // id is not found under source.
    view = Utils.findRequiredView(source, R.id.phone_bind_close, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.phone_bind_close, "field 'back'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has handled, on top
    // of the activity's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.oldPhoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.phone_bind_old_number_layout, "field 'oldPhoneNumberLayout'", LinearLayout.class);
    target.newPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_bind_input_new_number, "field 'newPhoneNumber'", EditText.class);
    target.oldPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_bind_input_old_number, "field 'oldPhoneNumber'", EditText.class);
    target.smsCodeEdit = Utils.findRequiredViewAsType(source, R.id.phone_sms_code_input, "field 'smsCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_bind_get_sms_code, "field 'getSms' and method 'onViewClick'");
    target.getSms = Utils.castView(view, R.id.phone_bind_get_sms_code, "field 'getSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_bind_next_btn, "field 'nextBtn' and method 'onViewClick'");
    target.nextBtn = Utils.castView(view, R.id.phone_bind_next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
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
    ChangePhoneNumberActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.oldPhoneNumberLayout = null;
    target.newPhoneNumber = null;
    target.oldPhoneNumber = null;
    target.smsCodeEdit = null;
    target.getSms = null;
    target.nextBtn = null;

    // Listeners, which hold the target, are detached before the views are dropped.
    closeView.setOnClickListener(null);
    closeView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
