package com.pelvivel.shengka.video.module.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

/**
 * Binds ReportActivity's views from a root view. Both submit and return go to clickReport, which
 * switches on the view id.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View reportSubmitView;

  private View returnBtnView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.reportReasonRecycler = Utils.findRequiredViewAsType(source, R.id.report_reason_recycler, "field 'reportReasonRecycler'", RecyclerView.class);
    target.reportInputReason = Utils.findRequiredViewAsType(source, R.id.report_input_reason, "field 'reportInputReason'", EditText.class);
    // Throws IllegalStateException if report_submit is absent. The view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.report_submit, "field 'reportSubmit' and method 'clickReport'");
    target.reportSubmit = Utils.castView(view, R.id.report_submit, "field 'reportSubmit'", Button.class);
    reportSubmitView = view;
    // The debouncing listener ignores repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReport(p0);
      }
    });
    // return_btn is stored in the field reportBtn and shares the same click method.
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'reportBtn' and method 'clickReport'");
    target.reportBtn = Utils.castView(view, R.id.return_btn, "field 'reportBtn'", ImageView.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReport(p0);
      }
    });
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportReasonRecycler = null;
    target.reportInputReason = null;
    target.reportSubmit = null;
    target.reportBtn = null;
    target.textNum = null;

    // Listeners are removed through the saved views, since the target's fields are already null.
    reportSubmitView.setOnClickListener(null);
    reportSubmitView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
