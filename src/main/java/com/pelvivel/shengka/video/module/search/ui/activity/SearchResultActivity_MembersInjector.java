/*
 * Puts the presenter into a SearchResultActivity; no other field is injected. The constructor, or
 * create, stores one provider. injectMembers asks it for a presenter on each call and hands the
 * result to the base activity's injector.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchResultActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  private final Provider<SearchResultActivityPresenter> mPresenterProvider;

  public SearchResultActivity_MembersInjector(
      Provider<SearchResultActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultActivity> create(
      Provider<SearchResultActivityPresenter> mPresenterProvider) {
    return new SearchResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    // Null from the provider is not checked here; it is passed straight to the base injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
