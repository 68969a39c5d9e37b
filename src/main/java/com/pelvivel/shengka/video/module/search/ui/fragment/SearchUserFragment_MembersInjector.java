/*
 * Supplies SearchUserFragment's presenter. It keeps the Provider given at construction or via
 * create, and on each injectMembers call it takes a presenter from it and stores it through
 * BaseFrgt_MembersInjector.injectMPresenter.
 */
package com.pelvivel.shengka.video.module.search.ui.fragment;

import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchUserFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
    private final Provider<SearchUserFragmentPresenter> mPresenterProvider;

    public SearchUserFragment_MembersInjector(Provider<SearchUserFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchUserFragment> create(Provider<SearchUserFragmentPresenter> mPresenterProvider) {
        return new SearchUserFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchUserFragment instance) {
        // get() is called once per injection, so whether fragments share a presenter depends on
        // the provider's scope.
        BaseFrgt_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
