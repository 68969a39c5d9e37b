/*
 * Fills the presenter of a ChannelVideoFragment: injectMembers asks the provider for a
 * ChannelVideoPresenter when it runs and passes it, with the fragment, to
 * BaseFrgt_MembersInjector.injectMPresenter.
 */
package com.pelvivel.shengka.video.module.channel.ui.fragment;

import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelVideoFragment_MembersInjector
    implements MembersInjector<ChannelVideoFragment> {
  private final Provider<ChannelVideoPresenter> mPresenterProvider;

  public ChannelVideoFragment_MembersInjector(Provider<ChannelVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; nothing is taken from the provider
   * until injectMembers is called.
   */
  public static MembersInjector<ChannelVideoFragment> create(
      Provider<ChannelVideoPresenter> mPresenterProvider) {
    return new ChannelVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChannelVideoFragment instance) {
    BaseFrgt_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
