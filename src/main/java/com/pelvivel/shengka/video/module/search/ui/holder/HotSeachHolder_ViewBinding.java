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
 * Binds HotSeachHolder's rank, title, image and count views to fields found by id in the item
 * view; unbind clears them and can run only once.
 */
public class HotSeachHolder_ViewBinding implements Unbinder {
  private HotSeachHolder target;

  /**
   * Each lookup throws IllegalStateException naming the field when its id is missing from the item
   * layout or the view has another type, so all four views must be present.
   */
  @UiThread
  public HotSeachHolder_ViewBinding(final HotSeachHolder target, View source) {
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSeachHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.tvNum = null;
  }
}
