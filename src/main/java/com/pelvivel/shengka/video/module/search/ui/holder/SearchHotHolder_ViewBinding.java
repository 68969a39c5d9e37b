package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.EllipsizeThreeTextView;

public class SearchHotHolder_ViewBinding implements Unbinder {
  private SearchHotHolder target;

  @UiThread
  public SearchHotHolder_ViewBinding(final SearchHotHolder target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'ivContent'", EllipsizeThreeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivContent = null;
  }
}
