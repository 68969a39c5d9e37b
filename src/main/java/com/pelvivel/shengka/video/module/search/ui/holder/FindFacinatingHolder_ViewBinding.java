package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;

/**
 * Binds FindFacinatingHolder's background image and title text to fields found by id in the item
 * view; unbind clears them and can run only once.
 */
public class FindFacinatingHolder_ViewBinding implements Unbinder {
  private FindFacinatingHolder target;

  /**
   * A missing iv_bg or tv_title, or a view of another type, throws IllegalStateException naming
   * the field.
   */
  @UiThread
  public FindFacinatingHolder_ViewBinding(final FindFacinatingHolder target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFacinatingHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTile = null;
  }
}
