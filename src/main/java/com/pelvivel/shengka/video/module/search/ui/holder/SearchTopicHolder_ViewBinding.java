package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;

public class SearchTopicHolder_ViewBinding implements Unbinder {
  private SearchTopicHolder target;

  @UiThread
  public SearchTopicHolder_ViewBinding(final SearchTopicHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLookNum = null;
  }
}
