/*
 * Uses ButterKnife to find the male, female and unshow text views of SetSexDialog, store them in
 * the dialog's fields and send their clicks to its onClick. The views are also kept in this
 * object's fields so that unbind can clear both the dialog's fields and the listeners. unbind
 * works once per binding.
 */
package com.pelvivel.shengka.video.module.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

/**
 * Binds SetSexDialog's three choices and sends their clicks to onClick.
 */
public class SetSexDialog_ViewBinding implements Unbinder {
  private SetSexDialog target;

  private View view2131297208;

  private View view2131297207;

  private View view2131297209;

  @UiThread
  public SetSexDialog_ViewBinding(SetSexDialog target) {
    // This searches the dialog window's decor view, so the dialog's content must already be set.
    // findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSexDialog_ViewBinding(final SetSexDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.set_sex_male, "field 'male' and method 'onClick'");
    target.male = Utils.castView(view, R.id.set_sex_male, "field 'male'", TextView.class);
    view2131297208 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_sex_female, "field 'female' and method 'onClick'");
    target.female = Utils.castView(view, R.id.set_sex_female, "field 'female'", TextView.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_sex_unshow, "field 'unshow' and method 'onClick'");
    target.unshow = Utils.castView(view, R.id.set_sex_unshow, "field 'unshow'", TextView.class);
    view2131297209 = view;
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
    SetSexDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.male = null;
    target.female = null;
    target.unshow = null;

    // Removing the listeners drops their references to the dialog, which the views would otherwise
    // keep holding.
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
  }
}
