/*
 * Finds the cover image and praise count views of a liked-video row by id and stores them in the
 * holder, then nulls them on unbind. A second unbind throws because target is already null.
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

public class LikeVideoAdapter$LikeHolder_ViewBinding implements Unbinder {
  private LikeVideoAdapter.LikeHolder target;

  @UiThread
  public LikeVideoAdapter$LikeHolder_ViewBinding(LikeVideoAdapter.LikeHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the row or the view is not of the given
    // type.
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.video_like_praise_count, "field 'praiseCount'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.video_like_cover_image, "field 'coverImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeVideoAdapter.LikeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.praiseCount = null;
    target.coverImage = null;
  }
}
