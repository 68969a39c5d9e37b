package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;

/**
 * Binds SearchHistoryHolder's query text and its delete button to fields found by id in the item
 * view; unbind clears them and can run only once.
 */
public class SearchHistoryHolder_ViewBinding implements Unbinder {
  private SearchHistoryHolder target;

  /**
   * No click listener is attached here, so delHistory has no handler until the holder's own code
   * sets one.
   */
  @UiThread
  public SearchHistoryHolder_ViewBinding(final SearchHistoryHolder target, View source) {
    this.target = target;

    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    // delHistory must be an ImageButton; a missing id or another view type throws
    // IllegalStateException naming the field.
    target.delHistory = Utils.findRequiredViewAsType(source, R.id.del_history, "field 'delHistory'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchContent = null;
    target.delHistory = null;
  }
}
