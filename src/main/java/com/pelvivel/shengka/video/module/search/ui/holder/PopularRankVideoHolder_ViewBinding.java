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
 * Binds PopularRankVideoHolder's rank text, cover image, content, name, play count and rank image
 * to fields found by id in the item view; unbind clears them and can run only once.
 */
public class PopularRankVideoHolder_ViewBinding implements Unbinder {
  private PopularRankVideoHolder target;

  /**
   * Each lookup throws IllegalStateException naming the field when its id is missing or the view
   * has another type.
   */
  @UiThread
  public PopularRankVideoHolder_ViewBinding(final PopularRankVideoHolder target, View source) {
    this.target = target;

    // The rank has two views, tv_srot as a TextView and tv_srot_img as an ImageView, and both must
    // exist in the item layout.
    target.tvSrot = Utils.findRequiredViewAsType(source, R.id.tv_srot, "field 'tvSrot'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvSrotImg = Utils.findRequiredViewAsType(source, R.id.tv_srot_img, "field 'tvSrotImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularRankVideoHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSrot = null;
    target.ivImg = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvPlayNum = null;
    target.tvSrotImg = null;
  }
}
