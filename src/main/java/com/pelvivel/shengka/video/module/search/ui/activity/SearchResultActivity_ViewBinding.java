package com.pelvivel.shengka.video.module.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.widget.SearchEditText;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds SearchResultActivity's search box, tab indicator, pager and back button to fields found by
 * id, and routes back-button clicks to the activity's onClick. The constructor fills the fields
 * and attaches the listener, and unbind clears them; each binding can be unbound only once.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View viewibback;

  /**
   * Looks up views under the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    // The search box must be a SearchEditText and the pager sits under search_view_pager; a
    // missing id or another view type throws IllegalStateException naming the field.
    target.activityMainInputEdittext = Utils.findRequiredViewAsType(source, R.id.activity_main_input_edittext, "field 'activityMainInputEdittext'", SearchEditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.search_view_pager, "field 'viewpager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    viewibback = view;
    // The debouncing listener drops repeat clicks that come in quick succession before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMainInputEdittext = null;
    target.ibBack = null;
    target.magicIndicator = null;
    target.viewpager = null;

    // The listener captures the activity, so it is removed to stop the back button keeping it
    // reachable.
    viewibback.setOnClickListener(null);
    viewibback = null;
  }
}
