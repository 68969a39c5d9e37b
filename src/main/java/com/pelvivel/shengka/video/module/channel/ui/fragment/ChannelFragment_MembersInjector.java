/*
 * Fills the presenter of a ChannelFragment: injectMembers asks the provider for a
 * ChannelFragmentPersenter at call time and hands it, with the fragment, to
 * BaseFrgt_MembersInjector.injectMPresenter.
 */
package com.pelvivel.shengka.video.module.channel.ui.fragment;

import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelFragmentPersenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelFragment_MembersInjector implements MembersInjector<ChannelFragment> {
  private final Provider<ChannelFragmentPersenter> mPresenterProvider;

  public ChannelFragment_MembersInjector(Provider<ChannelFragmentPersenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChannelFragment> create(
      Provider<ChannelFragmentPersenter> mPresenterProvider) {
    return new ChannelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    // The provider is read here and not in the constructor, so each injected fragment gets
    // whatever the provider returns at that moment.
    BaseFrgt_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
