package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;

/**
 * Binds PopularRankTopicHolder's rank, name and count text views to fields found by id in the item
 * view; unbind clears them and can run only once.
 */
public class PopularRankTopicHolder_ViewBinding implements Unbinder {
  private PopularRankTopicHolder target;

  /**
   * All three must be TextViews in the item layout; a missing id or another view type throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public PopularRankTopicHolder_ViewBinding(final PopularRankTopicHolder target, View source) {
    this.target = target;

    target.tvSrot = Utils.findRequiredViewAsType(source, R.id.tv_srot, "field 'tvSrot'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularRankTopicHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSrot = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
