/*
 * Injects a SearchActivity with its presenter and five list adapters. The presenter is built from
 * a model and the view given to the builder, and shared services come from an AppComponent. The
 * sequence is builder(), appComponent(...) and view(...), build(), then inject(activity). Each
 * inject call rebuilds the model and presenter and asks SearchActivityModule's static provider
 * methods for every adapter again, because the component itself keeps only the AppComponent and
 * view references.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.module.search.contract.SearchActivityContract;
import com.pelvivel.shengka.video.module.search.di.module.SearchActivityModule_ProvidePopularityListAdapterFactory;
import com.pelvivel.shengka.video.module.search.di.module.SearchActivityModule_ProvideRcFindFascinatingAdapterFactory;
import com.pelvivel.shengka.video.module.search.di.module.SearchActivityModule_ProvideSearchHistoryAdapterFactory;
import com.pelvivel.shengka.video.module.search.di.module.SearchActivityModule_ProvideSearchHotAdapterFactory;
import com.pelvivel.shengka.video.module.search.di.module.SearchActivityModule_ProvideTodyHotVideoAdapterFactory;
import com.pelvivel.shengka.video.module.search.model.SearchActivityModel;
import com.pelvivel.shengka.video.module.search.model.SearchActivityModel_Factory;
import com.pelvivel.shengka.video.module.search.model.SearchActivityModel_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchActivityPresenter;
import com.pelvivel.shengka.video.module.search.presenter.SearchActivityPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.SearchActivityPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchActivity;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchActivityComponent implements SearchActivityComponent {
  /**
   * Every service read from this field is passed through Preconditions.checkNotNull with a
   * message. A null repository manager, Gson, application or error handler therefore stops
   * injection with a NullPointerException.
   */
  private AppComponent appComponent;

  private SearchActivityContract.View view;

  private DaggerSearchActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static SearchActivityComponent.Builder builder() {
    return new Builder();
  }

  private SearchActivityModel getSearchActivityModel() {
    // The model gets the repository manager at creation, then Gson and the application through
    // member injection in injectSearchActivityModel.
    return injectSearchActivityModel(SearchActivityModel_Factory.newSearchActivityModel(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method")));
  }

  private SearchActivityPresenter getSearchActivityPresenter() {
    // Each presenter request builds a separate model. The view, by contrast, is the single
    // instance stored from the builder and is shared by every presenter this component produces.
    return injectSearchActivityPresenter(SearchActivityPresenter_Factory
        .newSearchActivityPresenter(getSearchActivityModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  private SearchActivityModel injectSearchActivityModel(SearchActivityModel instance) {
    SearchActivityModel_MembersInjector.injectMGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    SearchActivityModel_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchActivityPresenter injectSearchActivityPresenter(SearchActivityPresenter instance) {
    SearchActivityPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // The presenter is set first, then the adapters, each through its own static provider call. No
    // module instance is created or held, so adapters are not shared across separate inject calls
    // made from here.
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchActivityPresenter());
    // The hot-search adapter comes straight from the module's static provider. The popularity,
    // today-hot-video, find-fascinating and history adapters below are wired the same way.
    SearchActivity_MembersInjector.injectSearchHotAdapter(
        instance, SearchActivityModule_ProvideSearchHotAdapterFactory.proxyProvideSearchHotAdapter());
    SearchActivity_MembersInjector.injectPopularityListAdapter(
        instance,
        SearchActivityModule_ProvidePopularityListAdapterFactory.proxyProvidePopularityListAdapter());
    SearchActivity_MembersInjector.injectTodyHotVideoAdapter(
        instance,
        SearchActivityModule_ProvideTodyHotVideoAdapterFactory.proxyProvideTodyHotVideoAdapter());
    SearchActivity_MembersInjector.injectRcFindFascinatingAdapter(
        instance,
        SearchActivityModule_ProvideRcFindFascinatingAdapterFactory.proxyProvideRcFindFascinatingAdapter());
    SearchActivity_MembersInjector.injectSearchHistoryAdapter(
        instance,
        SearchActivityModule_ProvideSearchHistoryAdapterFactory.proxyProvideSearchHistoryAdapter());
    return instance;
  }

  private static final class Builder implements SearchActivityComponent.Builder {
    private AppComponent appComponent;

    private SearchActivityContract.View view;

    @Override
    public SearchActivityComponent build() {
      // Checks appComponent before view, so a builder missing both reports the AppComponent error
      // first.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            SearchActivityContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchActivityComponent(this);
    }

    @Override
    public Builder view(SearchActivityContract.View view) {
      // Null is rejected immediately with a NullPointerException, while an unset view is only
      // caught later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Returns this builder so the setters can be chained. A second call replaces the earlier
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
