/*
 * Supplies SearchVideoFragment's presenter. It keeps the Provider given at construction or via
 * create, and on each injectMembers call takes one presenter from it and stores it through
 * BaseFrgt_MembersInjector.injectMPresenter.
 */
package com.pelvivel.shengka.video.module.search.ui.fragment;

import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchVideoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVideoFragment_MembersInjector implements MembersInjector<SearchVideoFragment> {
    private final Provider<SearchVideoFragmentPresenter> mPresenterProvider;

    public SearchVideoFragment_MembersInjector(Provider<SearchVideoFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchVideoFragment> create(Provider<SearchVideoFragmentPresenter> mPresenterProvider) {
        return new SearchVideoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchVideoFragment instance) {
        // A presenter is fetched per injection, so sharing between fragments depends on the
        // provider's scope.
        BaseFrgt_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
