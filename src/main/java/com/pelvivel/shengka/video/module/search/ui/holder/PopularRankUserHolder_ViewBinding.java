package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

/**
 * Binds PopularRankUserHolder's rank, avatar, name, count, location, age, follow button and layout
 * guideline to fields found by id in the item view. Unbind clears all eight fields and can run
 * only once.
 */
public class PopularRankUserHolder_ViewBinding implements Unbinder {
  private PopularRankUserHolder target;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing or the view
   * has another type.
   */
  @UiThread
  public PopularRankUserHolder_ViewBinding(final PopularRankUserHolder target, View source) {
    this.target = target;

    target.tvSrot = Utils.findRequiredViewAsType(source, R.id.tv_srot, "field 'tvSrot'", TextView.class);
    // The avatar must be a CircleImageView, not a plain ImageView, or binding throws.
    target.ivUer = Utils.findRequiredViewAsType(source, R.id.iv_uer, "field 'ivUer'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // tvAttention is cast to Button despite its prefix, so the layout must hold a Button under
    // tv_attention.
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", Button.class);
    // The guideline is bound as well, so the item layout must be a ConstraintLayout that contains
    // guideline2.
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularRankUserHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSrot = null;
    target.ivUer = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvLocation = null;
    target.tvAge = null;
    target.tvAttention = null;
    target.guideline2 = null;
  }
}
