/*
 * Injects a TopicDetailActivity with a TopicDetailPresenter built from a TopicDetailActivityModel
 * and the builder's view, drawing shared services from an AppComponent. Set both appComponent and
 * view on the builder, call build(), then inject(activity). Each inject call constructs a model,
 * populates it, builds and populates the presenter, and sets the presenter on the activity. The
 * component stores nothing but the two builder references.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.module.search.contract.TopicDetailActivityContract;
import com.pelvivel.shengka.video.module.search.model.TopicDetailActivityModel;
import com.pelvivel.shengka.video.module.search.model.TopicDetailActivityModel_Factory;
import com.pelvivel.shengka.video.module.search.model.TopicDetailActivityModel_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.TopicDetailPresenter;
import com.pelvivel.shengka.video.module.search.presenter.TopicDetailPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.TopicDetailPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.search.ui.activity.TopicDetailActivity;

import dagger.internal.Preconditions;

public final class DaggerTopicDetailActivityComponent
    implements TopicDetailActivityComponent {
  /**
   * Every service pulled from here — repository manager, Gson, application, error handler — is
   * null-checked at the point of use, so a null value throws a NullPointerException during inject.
   */
  private AppComponent appComponent;

  private TopicDetailActivityContract.View view;

  private DaggerTopicDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static TopicDetailActivityComponent.Builder builder() {
    return new Builder();
  }

  private TopicDetailActivityModel getTopicDetailActivityModel() {
    // Only the repository manager goes through the factory. The Gson and application fields are
    // set afterwards in injectTopicDetailActivityModel.
    return injectTopicDetailActivityModel(TopicDetailActivityModel_Factory
        .newTopicDetailActivityModel(
            Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method")));
  }

  private TopicDetailPresenter getTopicDetailPresenter() {
    // A model is built on each call, so separate presenters never share one. The view is the
    // single instance that was stored when the builder ran.
    return injectTopicDetailPresenter(TopicDetailPresenter_Factory
        .newTopicDetailPresenter(getTopicDetailActivityModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(TopicDetailActivity activity) {
    injectTopicDetailActivity(activity);
  }

  private TopicDetailActivityModel injectTopicDetailActivityModel(
      TopicDetailActivityModel instance) {
    TopicDetailActivityModel_MembersInjector.injectMGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    TopicDetailActivityModel_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TopicDetailPresenter injectTopicDetailPresenter(TopicDetailPresenter instance) {
    TopicDetailPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TopicDetailActivity injectTopicDetailActivity(TopicDetailActivity instance) {
    // The presenter is completely assembled — model, view and error handler — before the base
    // activity's injector stores it.
    BaseActivity_MembersInjector.injectMPresenter(instance, getTopicDetailPresenter());
    return instance;
  }

  private static final class Builder implements TopicDetailActivityComponent.Builder {
    private AppComponent appComponent;

    private TopicDetailActivityContract.View view;

    @Override
    public TopicDetailActivityComponent build() {
      // The AppComponent check comes first, so a builder with neither dependency set reports only
      // the AppComponent as missing.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            TopicDetailActivityContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicDetailActivityComponent(this);
    }

    @Override
    public Builder view(TopicDetailActivityContract.View view) {
      // Null is rejected here with a NullPointerException, and a later call replaces the earlier
      // view.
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
