/*
 * Fills ChannelVideoHolder's eight view fields from the item layout by id, with a type check, and
 * nulls them on unbind. ChannelVideoHolder's constructor reads these fields right after
 * super(itemView), so they must be bound by that point.
 */
package com.pelvivel.shengka.video.module.channel.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

public class ChannelVideoHolder_ViewBinding implements Unbinder {
  private ChannelVideoHolder target;

  @UiThread
  public ChannelVideoHolder_ViewBinding(ChannelVideoHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, if the id is absent from source
    // or the view is not of the given class. For example, channel_video_view must be an
    // IjkVideoView.
    target.channelCivHeart = Utils.findRequiredViewAsType(source, R.id.channel_civ_heart, "field 'channelCivHeart'", CircleImageView.class);
    target.channelTvTitle = Utils.findRequiredViewAsType(source, R.id.channel_tv_title, "field 'channelTvTitle'", TextView.class);
    target.channelTvContent = Utils.findRequiredViewAsType(source, R.id.channel_tv_content, "field 'channelTvContent'", TextView.class);
    target.channelVideoView = Utils.findRequiredViewAsType(source, R.id.channel_video_view, "field 'channelVideoView'", IjkVideoView.class);
    target.channelTvLookNum = Utils.findRequiredViewAsType(source, R.id.channel_tv_look_num, "field 'channelTvLookNum'", TextView.class);
    target.channelIvLike = Utils.findRequiredViewAsType(source, R.id.channel_iv_like, "field 'channelIvLike'", ImageView.class);
    target.channelTvLikeNum = Utils.findRequiredViewAsType(source, R.id.channel_tv_like_num, "field 'channelTvLikeNum'", TextView.class);
    target.channelIvMenu = Utils.findRequiredViewAsType(source, R.id.channel_iv_menu, "field 'channelIvMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelVideoHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer references these views after unbinding.
    target.channelCivHeart = null;
    target.channelTvTitle = null;
    target.channelTvContent = null;
    target.channelVideoView = null;
    target.channelTvLookNum = null;
    target.channelIvLike = null;
    target.channelTvLikeNum = null;
    target.channelIvMenu = null;
  }
}
