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
 * Binds PopularityListHolder's background, count, title, content and icon views to fields found by
 * id in the item view; unbind clears them and can run only once.
 */
public class PopularityListHolder_ViewBinding implements Unbinder {
  private PopularityListHolder target;

  /**
   * Each of the five lookups throws IllegalStateException naming the field when its id is missing
   * or the view has another type.
   */
  @UiThread
  public PopularityListHolder_ViewBinding(final PopularityListHolder target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityListHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvNum = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivIcon = null;
  }
}
