/*
 * Butter Knife view binding for ReasonHolder. It looks up the report button image and the reason
 * text by id into the holder's fields. unbind() clears them and this binding's target, and it can
 * run only once.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class ReasonHolder_ViewBinding implements Unbinder {
  private ReasonHolder target;

  @UiThread
  public ReasonHolder_ViewBinding(ReasonHolder target, View source) {
    this.target = target;

    target.reportBtn = Utils.findRequiredViewAsType(source, R.id.report_btn, "field 'reportBtn'", ImageView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.report_text, "field 'reportText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonHolder target = this.target;
    // A second unbind throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportBtn = null;
    target.reportText = null;
  }
}
