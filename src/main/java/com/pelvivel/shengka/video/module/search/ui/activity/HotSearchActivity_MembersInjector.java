/*
 * Dagger members injector that fills HotSearchActivity's presenter from a provider when
 * injectMembers is called.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.HotSearchActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotSearchActivity_MembersInjector implements MembersInjector<HotSearchActivity> {
    private final Provider<HotSearchActivityPresenter> mPresenterProvider;

    public HotSearchActivity_MembersInjector(Provider<HotSearchActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HotSearchActivity> create(Provider<HotSearchActivityPresenter> mPresenterProvider) {
        return new HotSearchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HotSearchActivity instance) {
        // Gets a presenter from the provider on each call and hands it to the base activity's
        // injector for the presenter field.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
