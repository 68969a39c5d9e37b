/*
 * Dagger members injector for SearchTopicFragment. injectMembers takes a presenter from the
 * provider and passes it to BaseFrgt_MembersInjector.injectMPresenter, which sets the fragment's
 * mPresenter.
 */
package com.pelvivel.shengka.video.module.search.ui.fragment;

import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchTopicFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTopicFragment_MembersInjector
    implements MembersInjector<SearchTopicFragment> {
  private final Provider<SearchTopicFragmentPresenter> mPresenterProvider;

  public SearchTopicFragment_MembersInjector(
      Provider<SearchTopicFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchTopicFragment> create(
      Provider<SearchTopicFragmentPresenter> mPresenterProvider) {
    return new SearchTopicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchTopicFragment instance) {
    // Must run before the fragment uses mPresenter, as lazyInitView and the refresh listeners do.
    // Each injection makes a new mPresenterProvider.get() call.
    BaseFrgt_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
