/*
 * Sets HomeFragment's presenter by passing it to the base fragment's injectMPresenter. Each
 * injectMembers call asks the provider again, so whether fragments share a presenter depends on
 * how that provider is bound.
 */
package com.pelvivel.shengka.video.module.home.frgt;

import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.home.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentPresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFrgt_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
