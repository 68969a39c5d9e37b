/*
 * Connects SendVoiceActivity's annotated view fields and its click handler to the views in its
 * layout. The constructor looks up each id in the source view and assigns the five view fields. It
 * also attaches debouncing click listeners to the back, edit and delete views, and each of these
 * listeners forwards to onViewClick. unbind undoes all of this in one pass, nulling the fields and
 * removing the listeners, and may run only once per binding.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;

public class SendVoiceActivity_ViewBinding implements Unbinder {
  private SendVoiceActivity target;

  /**
   * Kept so unbind can detach this view's listener; the edit and delete fields below serve the
   * same purpose.
   */
  private View backClickView;

  private View editClickView;

  private View recentDeleteClickView;

  @UiThread
  public SendVoiceActivity_ViewBinding(SendVoiceActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVoiceActivity_ViewBinding(final SendVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, then passes the view to
    // onViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.voice_list_refresh, "field 'xRefreshView'", XRefreshView.class);
    target.voiceRecycler = Utils.findRequiredViewAsType(source, R.id.mine_voice_list, "field 'voiceRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.send_voice_empty, "field 'emptyView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_edit, "method 'onViewClick'");
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recent_delete, "method 'onViewClick'");
    recentDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVoiceActivity target = this.target;
    // A second call throws because target was nulled by the first; target is cleared before the
    // fields so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTxt = null;
    target.xRefreshView = null;
    target.voiceRecycler = null;
    target.emptyView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    recentDeleteClickView.setOnClickListener(null);
    recentDeleteClickView = null;
  }
}
