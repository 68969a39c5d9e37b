/*
 * Wires the signature screen's views to their fields by id. It sends both the back icon and the
 * save text to one onViewClick. Only these two clickable views are kept privately, so unbind() can
 * remove their listeners. unbind() then clears all five fields and may run only once.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class EditPersonalizedSignatureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() uses null to reject a repeat call.
   */
  private EditPersonalizedSignatureActivity target;

  private View backView;

  private View editDoneView;

  @UiThread
  public EditPersonalizedSignatureActivity_ViewBinding(EditPersonalizedSignatureActivity target) {
    // Searches from the decor view, so the content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalizedSignatureActivity_ViewBinding(
      final EditPersonalizedSignatureActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    // The save text goes to the same onViewClick as back; the activity switches on the view id.
    view = Utils.findRequiredView(source, R.id.title_bar_edit, "field 'editDone' and method 'onViewClick'");
    target.editDone = Utils.castView(view, R.id.title_bar_edit, "field 'editDone'", TextView.class);
    editDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The input and counter have no listeners here; the activity adds its own text watcher.
    target.signatureEdit = Utils.findRequiredViewAsType(source, R.id.edt_signature_content, "field 'signatureEdit'", EditText.class);
    target.inputCount = Utils.findRequiredViewAsType(source, R.id.signature_input_count, "field 'inputCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalizedSignatureActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTxt = null;
    target.editDone = null;
    target.signatureEdit = null;
    target.inputCount = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
    editDoneView.setOnClickListener(null);
    editDoneView = null;
  }
}
