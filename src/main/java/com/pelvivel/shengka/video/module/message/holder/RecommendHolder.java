/*
 * A list row holder with no bound views whose setData ignores its data, so the row shows only what
 * its layout defines.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.support.annotation.NonNull;
import android.view.View;

import com.agile.frame.holder.BaseHolder;

public class RecommendHolder extends BaseHolder {
  public RecommendHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(@NonNull Object data, int position) {

  }
}
