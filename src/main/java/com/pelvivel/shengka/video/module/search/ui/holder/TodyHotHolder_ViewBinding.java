package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;

public class TodyHotHolder_ViewBinding implements Unbinder {
  private TodyHotHolder target;

  @UiThread
  public TodyHotHolder_ViewBinding(final TodyHotHolder target, View source) {
    this.target = target;

    target.crownIcon = Utils.findRequiredViewAsType(source, R.id.crown_icon, "field 'crownIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodyHotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crownIcon = null;
    target.ivBg = null;
    target.tvTile = null;
  }
}
