/*
 * Wires LikeVideoActivity's annotated fields and click handler: the constructor finds each
 * required view under the given root, stores it on the target and routes back clicks to
 * onViewClick, and unbind reverses that so the activity no longer holds the views.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class LikeVideoActivity_ViewBinding implements Unbinder {
  private LikeVideoActivity target;

  private View view2131297383;

  @UiThread
  public LikeVideoActivity_ViewBinding(LikeVideoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeVideoActivity_ViewBinding(final LikeVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    view2131297383 = view;
    // The debouncing listener forwards each accepted click to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeVideoActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTxt = null;

    view2131297383.setOnClickListener(null);
    view2131297383 = null;
  }
}
