/*
 * Gives ChannelManagerActivity its presenter. It keeps a Provider and, on injectMembers, takes a
 * presenter from it and stores it through the base activity's injector.
 */
package com.pelvivel.shengka.video.module.channel.ui.activity;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.ChannelManagerActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelManagerActivity_MembersInjector implements MembersInjector<ChannelManagerActivity> {
  private final Provider<ChannelManagerActivityPresenter> mPresenterProvider;

  public ChannelManagerActivity_MembersInjector(
      Provider<ChannelManagerActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChannelManagerActivity> create(
      Provider<ChannelManagerActivityPresenter> mPresenterProvider) {
    return new ChannelManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChannelManagerActivity instance) {
    // The Provider is called on every injection; whether it returns the same presenter each time
    // depends on how the presenter is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
