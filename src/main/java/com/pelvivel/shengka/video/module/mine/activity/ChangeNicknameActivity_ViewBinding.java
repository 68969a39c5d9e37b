/*
 * Binds ChangeNicknameActivity's fields to layout views and routes clicks on the back button, the
 * save text and the clear button to onViewClick through debouncing listeners. Each clickable view
 * is also kept in its own field, so unbind can detach its listener after nulling the activity's
 * fields. Calling unbind twice throws IllegalStateException.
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

public class ChangeNicknameActivity_ViewBinding implements Unbinder {
  private ChangeNicknameActivity target;

  private View view2131297383;

  private View view2131297384;

  /**
   * The clear button has no activity field; this reference exists only to detach its listener.
   */
  private View view2131296366;

  @UiThread
  public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNicknameActivity_ViewBinding(final ChangeNicknameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_edit, "field 'editDone' and method 'onViewClick'");
    target.editDone = Utils.castView(view, R.id.title_bar_edit, "field 'editDone'", TextView.class);
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.nicknameEdit = Utils.findRequiredViewAsType(source, R.id.change_nickname_edit, "field 'nicknameEdit'", EditText.class);
    target.editCountTxt = Utils.findRequiredViewAsType(source, R.id.change_nickname_length, "field 'editCountTxt'", TextView.class);
    // The lookup message names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.change_nickname_clear, "method 'onViewClick'");
    view2131296366 = view;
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
    ChangeNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTxt = null;
    target.editDone = null;
    target.nicknameEdit = null;
    target.editCountTxt = null;

    // Detaches all three listeners, so the views no longer hold callbacks into the cleared
    // activity.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
