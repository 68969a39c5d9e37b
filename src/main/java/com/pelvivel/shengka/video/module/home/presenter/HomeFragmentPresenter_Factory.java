/*
 * Supplies HomeFragmentPresenter instances for injection. get() asks the model and view providers
 * for their objects, builds the presenter with them, and then writes the error handler into its
 * field through the members injector. create() wraps three providers in a factory, while
 * newHomeFragmentPresenter() builds a bare presenter for a caller that fills the field itself.
 */
package com.pelvivel.shengka.video.module.home.presenter;

import com.pelvivel.shengka.video.module.home.contract.HomeFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HomeFragmentPresenter on every get() call; nothing is shared between calls.
 */
public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  /**
   * Each of the three providers is queried once per get(), and the provider alone decides whether
   * it hands back a shared or a fresh object.
   */
  private final Provider<HomeFragmentContract.Model> modelProvider;

  private final Provider<HomeFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HomeFragmentPresenter_Factory(
      Provider<HomeFragmentContract.Model> modelProvider,
      Provider<HomeFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Static, so a component can build the presenter straight from providers without holding a
   * factory object; get() only delegates here.
   */
  public static HomeFragmentPresenter provideInstance(
      Provider<HomeFragmentContract.Model> modelProvider,
      Provider<HomeFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    HomeFragmentPresenter instance =
        new HomeFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection runs after the constructor has returned, so mErrorHandler is still null
    // while the presenter's constructor executes.
    HomeFragmentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static HomeFragmentPresenter_Factory create(
      Provider<HomeFragmentContract.Model> modelProvider,
      Provider<HomeFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HomeFragmentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter without mErrorHandler. It must be injected before any request method is
   * called.
   */
  public static HomeFragmentPresenter newHomeFragmentPresenter(
      HomeFragmentContract.Model model, HomeFragmentContract.View rootView) {
    return new HomeFragmentPresenter(model, rootView);
  }
}
