/*
 * Connects ChangeShengKaNumberActivity's four annotated fields to views found by id and routes
 * clicks on back, save and the clear control to its onViewClick, in the usual ButterKnife binding
 * form. The clear control has no field in the activity, so it is looked up only for its listener
 * and held in clearView. unbind may run once; it nulls the fields and removes the three listeners.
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

public class ChangeShengKaNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value there means the bindings were already cleared.
   */
  private ChangeShengKaNumberActivity target;

  private View backView;
  private View editView;
  /**
   * The only reference to the clear control, kept so unbind can detach its listener.
   */
  private View clearView;

  @UiThread
  public ChangeShengKaNumberActivity_ViewBinding(ChangeShengKaNumberActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeShengKaNumberActivity_ViewBinding(final ChangeShengKaNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    backView = view;
    // Each listener debounces clicks and forwards the view to onViewClick, which tells the
    // controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_edit, "field 'editDone' and method 'onViewClick'");
    target.editDone = Utils.castView(view, R.id.title_bar_edit, "field 'editDone'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.skCodeEdit = Utils.findRequiredViewAsType(source, R.id.change_shengka_number_edit, "field 'skCodeEdit'", EditText.class);
    // The description names only the method because the activity has no field for this view; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.change_shengka_number_clear, "method 'onViewClick'");
    clearView = view;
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
    ChangeShengKaNumberActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTxt = null;
    target.editDone = null;
    target.skCodeEdit = null;

    // Listeners, which hold the target, are detached before the views are dropped.
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
