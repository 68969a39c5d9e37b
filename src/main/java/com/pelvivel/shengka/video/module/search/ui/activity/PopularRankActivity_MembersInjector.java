/*
 * Dagger members injector that fills PopularRankActivity's presenter from a provider when
 * injectMembers is called.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.PopularRankActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularRankActivity_MembersInjector implements MembersInjector<PopularRankActivity> {
    private final Provider<PopularRankActivityPresenter> mPresenterProvider;

    public PopularRankActivity_MembersInjector(Provider<PopularRankActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PopularRankActivity> create(Provider<PopularRankActivityPresenter> mPresenterProvider) {
        return new PopularRankActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PopularRankActivity instance) {
        // Each call takes a presenter from the provider and passes it to the base activity's
        // injector, which sets the presenter field.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
