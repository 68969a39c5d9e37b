/*
 * Assigns the name text, count text and cover image of a subscribe-topic row holder by looking up
 * each id in the row, and nulls them again on unbind. The constructor must run before unbind.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class SubscribeTopicAdapter$SubscribeHolder_ViewBinding implements Unbinder {
  private SubscribeTopicAdapter.SubscribeHolder target;

  @UiThread
  public SubscribeTopicAdapter$SubscribeHolder_ViewBinding(SubscribeTopicAdapter.SubscribeHolder target,
      View source) {
    this.target = target;

    // Required lookups fail when the layout lacks the id, and the error names the quoted field.
    target.subscribeName = Utils.findRequiredViewAsType(source, R.id.subscribe_topic_name, "field 'subscribeName'", TextView.class);
    target.subscribeCount = Utils.findRequiredViewAsType(source, R.id.subscribe_count_video_count, "field 'subscribeCount'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.subscribe_topic_cover_image, "field 'coverImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeTopicAdapter.SubscribeHolder target = this.target;
    // A second unbind finds target already cleared and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeName = null;
    target.subscribeCount = null;
    target.coverImage = null;
  }
}
