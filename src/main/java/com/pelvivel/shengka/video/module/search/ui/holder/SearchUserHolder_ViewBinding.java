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

public class SearchUserHolder_ViewBinding implements Unbinder {
  private SearchUserHolder target;

  @UiThread
  public SearchUserHolder_ViewBinding(final SearchUserHolder target, View source) {
    this.target = target;

    target.ivUer = Utils.findRequiredViewAsType(source, R.id.iv_uer, "field 'ivUer'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.btAttention = Utils.findRequiredViewAsType(source, R.id.bt_attention, "field 'btAttention'", Button.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUer = null;
    target.tvName = null;
    target.tvFansNum = null;
    target.tvId = null;
    target.btAttention = null;
    target.guideline2 = null;
  }
}
