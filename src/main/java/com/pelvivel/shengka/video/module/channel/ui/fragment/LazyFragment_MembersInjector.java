/*
 * Works for any LazyFragment presenter type P: injectMembers takes a P from the provider and hands
 * it, with the fragment, to BaseFrgt_MembersInjector.injectMPresenter.
 */
package com.pelvivel.shengka.video.module.channel.ui.fragment;

import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.agile.frame.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LazyFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<LazyFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public LazyFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * P is inferred from the provider passed in, so one class serves every presenter type.
   */
  public static <P extends IPresenter> MembersInjector<LazyFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new LazyFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(LazyFragment<P> instance) {
    BaseFrgt_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
