/*
 * Injects a TodayHotVideoActivity with a presenter built from a model and the view supplied to the
 * builder, with shared services coming from an AppComponent. Use builder(), set appComponent and
 * view, call build(), and then call inject(activity). Every inject call runs the full chain again:
 * model creation, model member injection, presenter creation, error-handler injection, and finally
 * assignment onto the activity. Only the AppComponent and view references live in the component.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.module.search.contract.TodayHotVideoActivityContract;
import com.pelvivel.shengka.video.module.search.model.TodayHotVideoActivityModel;
import com.pelvivel.shengka.video.module.search.model.TodayHotVideoActivityModel_Factory;
import com.pelvivel.shengka.video.module.search.model.TodayHotVideoActivityModel_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.TodayHotVideoActivityPresenter;
import com.pelvivel.shengka.video.module.search.presenter.TodayHotVideoActivityPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.TodayHotVideoActivityPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.search.ui.activity.TodayHotVideoActivity;

import dagger.internal.Preconditions;

public final class DaggerTodayHotVideoActivityComponent implements TodayHotVideoActivityComponent {
  /**
   * Read lazily on each inject rather than at build time. Any getter that returns null therefore
   * fails only when inject runs, with a NullPointerException carrying the fixed message.
   */
  private AppComponent appComponent;

  private TodayHotVideoActivityContract.View view;

  private DaggerTodayHotVideoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static TodayHotVideoActivityComponent.Builder builder() {
    return new Builder();
  }

  private TodayHotVideoActivityModel getTodayHotVideoActivityModel() {
    // The repository manager is a constructor-path dependency of the model. Gson and the
    // application come later, in injectTodayHotVideoActivityModel.
    return injectTodayHotVideoActivityModel(TodayHotVideoActivityModel_Factory
        .newTodayHotVideoActivityModel(
            Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method")));
  }

  private TodayHotVideoActivityPresenter getTodayHotVideoActivityPresenter() {
    // The model is built inside this call, so presenters never share a model. Every presenter does
    // receive the one view stored at build time.
    return injectTodayHotVideoActivityPresenter(TodayHotVideoActivityPresenter_Factory
        .newTodayHotVideoActivityPresenter(getTodayHotVideoActivityModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(TodayHotVideoActivity activity) {
    injectTodayHotVideoActivity(activity);
  }

  private TodayHotVideoActivityModel injectTodayHotVideoActivityModel(
      TodayHotVideoActivityModel instance) {
    TodayHotVideoActivityModel_MembersInjector.injectMGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    TodayHotVideoActivityModel_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TodayHotVideoActivityPresenter injectTodayHotVideoActivityPresenter(
      TodayHotVideoActivityPresenter instance) {
    TodayHotVideoActivityPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TodayHotVideoActivity injectTodayHotVideoActivity(TodayHotVideoActivity instance) {
    // The presenter is fully wired, including its error handler, before the base activity injector
    // sets it on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, getTodayHotVideoActivityPresenter());
    return instance;
  }

  private static final class Builder implements TodayHotVideoActivityComponent.Builder {
    private AppComponent appComponent;

    private TodayHotVideoActivityContract.View view;

    @Override
    public TodayHotVideoActivityComponent build() {
      // Together, this check and the view check below guarantee that both fields are non-null for
      // the whole life of the component, which is why the get methods use them unchecked.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            TodayHotVideoActivityContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTodayHotVideoActivityComponent(this);
    }

    @Override
    public Builder view(TodayHotVideoActivityContract.View view) {
      // Rejects null right away with a NullPointerException and overwrites any earlier value. The
      // component copies the view in initialize, so the builder can be discarded after build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Chainable setter. Passing null throws here rather than in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
