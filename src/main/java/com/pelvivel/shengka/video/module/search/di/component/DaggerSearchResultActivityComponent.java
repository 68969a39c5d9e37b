/*
 * Injects a SearchResultActivity with a presenter built from a model and the builder's view,
 * taking shared services from an AppComponent. The builder must receive both appComponent and view
 * before build(). Each inject(activity) call then constructs the model, wraps it in a presenter
 * together with the view, adds the error handler, and stores the presenter on the activity. No
 * model or presenter is retained by the component between calls.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;
import com.pelvivel.shengka.video.module.search.model.SearchResultActivityModel;
import com.pelvivel.shengka.video.module.search.model.SearchResultActivityModel_Factory;
import com.pelvivel.shengka.video.module.search.model.SearchResultActivityModel_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchResultActivityPresenter;
import com.pelvivel.shengka.video.module.search.presenter.SearchResultActivityPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.SearchResultActivityPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchResultActivity;

import dagger.internal.Preconditions;

public final class DaggerSearchResultActivityComponent implements SearchResultActivityComponent {
  /**
   * The only source of the repository manager, Gson, application and RxJava error handler. Each
   * one is null-checked as it is read, so a misconfigured AppComponent surfaces as a
   * NullPointerException at injection time.
   */
  private AppComponent appComponent;

  private SearchResultActivityContract.View view;

  private DaggerSearchResultActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static SearchResultActivityComponent.Builder builder() {
    return new Builder();
  }

  private SearchResultActivityModel getSearchResultActivityModel() {
    // The factory receives the repository manager. Gson and the application are filled in only
    // afterwards by injectSearchResultActivityModel, so the model should not be used before that
    // returns.
    return injectSearchResultActivityModel(SearchResultActivityModel_Factory
        .newSearchResultActivityModel(
            Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method")));
  }

  private SearchResultActivityPresenter getSearchResultActivityPresenter() {
    // Each call builds a new model, so every presenter this component makes has its own model but
    // shares the stored view.
    return injectSearchResultActivityPresenter(SearchResultActivityPresenter_Factory
        .newSearchResultActivityPresenter(getSearchResultActivityModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(SearchResultActivity activity) {
    injectSearchResultActivity(activity);
  }

  private SearchResultActivityModel injectSearchResultActivityModel(
      SearchResultActivityModel instance) {
    SearchResultActivityModel_MembersInjector.injectMGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    SearchResultActivityModel_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchResultActivityPresenter injectSearchResultActivityPresenter(
      SearchResultActivityPresenter instance) {
    SearchResultActivityPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    // Builds the whole presenter chain — model, presenter, error handler — before handing it to
    // the base activity's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchResultActivityPresenter());
    return instance;
  }

  private static final class Builder implements SearchResultActivityComponent.Builder {
    private AppComponent appComponent;

    private SearchResultActivityContract.View view;

    @Override
    public SearchResultActivityComponent build() {
      // Fails fast inside build() with an IllegalStateException naming the missing type. Without
      // these checks, a missing dependency would surface only later as a NullPointerException
      // during inject.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            SearchResultActivityContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultActivityComponent(this);
    }

    @Override
    public Builder view(SearchResultActivityContract.View view) {
      // Null is refused immediately with a NullPointerException. Repeated calls keep the last
      // view, and the value is copied into the component at build time.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
