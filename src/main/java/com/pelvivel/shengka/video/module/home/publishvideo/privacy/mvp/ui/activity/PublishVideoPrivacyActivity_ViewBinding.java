/*
 * Looks up the activity's recycler view by id and stores it in the activity's field; unbind clears
 * that field and may be called only once.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.privacy.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

/**
 * Binds PublishVideoPrivacyActivity's option list.
 */
public class PublishVideoPrivacyActivity_ViewBinding implements Unbinder {
  private PublishVideoPrivacyActivity target;

  @UiThread
  public PublishVideoPrivacyActivity_ViewBinding(PublishVideoPrivacyActivity target) {
    // Binding against the decor view requires the activity's content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoPrivacyActivity_ViewBinding(final PublishVideoPrivacyActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVideoPrivacyActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
