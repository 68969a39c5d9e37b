/*
 * Binds the activity's back view to its onClick method using Butter Knife. The constructor finds
 * the view and attaches a debouncing listener, and unbind removes that listener and drops both
 * references.
 */
package com.pelvivel.shengka.video.module.channel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class ChannelManagerActivity_ViewBinding implements Unbinder {
  private ChannelManagerActivity target;

  private View backView;

  @UiThread
  public ChannelManagerActivity_ViewBinding(ChannelManagerActivity target) {
    // With no explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelManagerActivity_ViewBinding(final ChannelManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.back is missing, and the text given here appears in that error message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so update() is not triggered twice by a
    // double tap.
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
    // target doubles as the bound flag, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
