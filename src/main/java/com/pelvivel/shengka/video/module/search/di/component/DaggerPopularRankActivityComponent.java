/*
 * Wires the popular rank activity by hand. The Builder must receive both the AppComponent and the
 * View before build succeeds. Each inject call then makes a fresh model from the repository
 * manager and fills in its Gson and Application. It wraps the model with the view in a new
 * presenter, gives that presenter the error handler, and stores it in the activity. Null results
 * from AppComponent lookups throw at once.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.module.search.contract.PopularRankActivityContract;
import com.pelvivel.shengka.video.module.search.model.PopularRankActivityModel;
import com.pelvivel.shengka.video.module.search.model.PopularRankActivityModel_Factory;
import com.pelvivel.shengka.video.module.search.model.PopularRankActivityModel_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.PopularRankActivityPresenter;
import com.pelvivel.shengka.video.module.search.presenter.PopularRankActivityPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.PopularRankActivityPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.search.ui.activity.PopularRankActivity;

import dagger.internal.Preconditions;

/**
 * ================================================
 * 类似Java中的注解功能，使用是需要rebuild
 * <p>
 * ================================================
 */
public final class DaggerPopularRankActivityComponent implements PopularRankActivityComponent {
  /**
   * Provides the repository manager, Gson, Application and rxErrorHandler on every inject; it is
   * assigned only in initialize.
   */
  private AppComponent appComponent;

  /**
   * The one view shared by every presenter built here.
   */
  private PopularRankActivityContract.View view;

  /**
   * Reachable only through build, which guarantees neither field is null.
   */
  private DaggerPopularRankActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static PopularRankActivityComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      this.appComponent = builder.appComponent;
      this.view = builder.view;
  }

  @Override
  public void inject(PopularRankActivity activity) {
      injectPopularRankActivity(activity);
  }

  /**
   * A new model on each call; the repository manager is null-checked before the constructor sees
   * it.
   */
  private PopularRankActivityModel getPopularRankActivityModel() {
    return
        injectPopularRankActivityModel(
            PopularRankActivityModel_Factory.newPopularRankActivityModel(
                Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Calling inject twice yields two presenters over two separate models, but the same view.
   */
  private PopularRankActivityPresenter getPopularRankActivityPresenter() {
    return
        injectPopularRankActivityPresenter(
            PopularRankActivityPresenter_Factory.newPopularRankActivityPresenter(getPopularRankActivityModel(), view));
  }

  /**
   * Field injection runs in a fixed order: Gson first, then Application. A null from either lookup
   * throws and abandons the instance.
   */
  private PopularRankActivityModel injectPopularRankActivityModel(PopularRankActivityModel instance) {
    PopularRankActivityModel_MembersInjector.injectMGson(
        instance,
            Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    PopularRankActivityModel_MembersInjector.injectMApplication(
        instance,
            Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the error handler after construction; a null handler throws before the presenter reaches
   * the activity.
   */
  private PopularRankActivityPresenter injectPopularRankActivityPresenter(
      PopularRankActivityPresenter instance) {
    PopularRankActivityPresenter_MembersInjector.injectMErrorHandler(
        instance,
            Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is handed to BaseActivity_MembersInjector only after the model and presenter are
   * fully filled.
   */
  private PopularRankActivity injectPopularRankActivity(PopularRankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPopularRankActivityPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs; both setters return this so calls can be chained before
   * build.
   */
  private static final class Builder implements PopularRankActivityComponent.Builder {
    private AppComponent appComponent;

    private PopularRankActivityContract.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
        // Rejects null immediately with NullPointerException.
        this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PopularRankActivityContract.View view) {
        this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PopularRankActivityComponent build() {
        // Each missing input throws IllegalStateException naming its type, AppComponent first, so
        // the first unset one is reported.
        if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        if (view == null) {
            throw new IllegalStateException(PopularRankActivityContract.View.class.getCanonicalName() + " must be set");
        }
      return new DaggerPopularRankActivityComponent(this);
    }
  }
}
