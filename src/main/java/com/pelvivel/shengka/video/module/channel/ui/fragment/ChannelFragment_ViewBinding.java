/*
 * Wires ChannelFragment's views through Butter Knife: the constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the fragment. It also routes taps on the
 * channel-manager icon and the edit background to the fragment's onClick. unbind reverses all of
 * this and may run only once per binding.
 */
package com.pelvivel.shengka.video.module.channel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.pelvivel.shengka.video.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  /**
   * Held so that unbind can still detach the listener after the fragment's ivChannelManager field
   * has been nulled.
   */
  private View viewIvChannelManager;

  /**
   * edit_bg has no field on the fragment, so this reference is the only way unbind can reach it to
   * drop its listener.
   */
  private View viewEditBg;

  @UiThread
  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // One lookup feeds both the field and the listener; a missing id makes it throw, with this
    // text naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_channel_manager, "field 'ivChannelManager' and method 'onClick'");
    target.ivChannelManager = Utils.castView(view, R.id.iv_channel_manager, "field 'ivChannelManager'", ImageView.class);
    viewIvChannelManager = view;
    // Both listeners pass the tapped view to the same onClick, so onClick can tell the two apart
    // only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_channel, "field 'viewPager'", ViewPager.class);
    target.rlChannel = Utils.findRequiredViewAsType(source, R.id.rl_channel, "field 'rlChannel'", FrameLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", IjkVideoView.class);
    target.channelRc = Utils.findRequiredViewAsType(source, R.id.rc_channel, "field 'channelRc'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_bg, "method 'onClick'");
    viewEditBg = view;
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
    ChannelFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.ivChannelManager = null;
    target.viewPager = null;
    target.rlChannel = null;
    target.videoPlayer = null;
    target.channelRc = null;
    target.appBarLayout = null;

    viewIvChannelManager.setOnClickListener(null);
    viewIvChannelManager = null;
    viewEditBg.setOnClickListener(null);
    viewEditBg = null;
  }
}
