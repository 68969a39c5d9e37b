/*
 * Wires the hot search activity by hand. A Builder collects the AppComponent and the View, and
 * build refuses to run until both are set. Each inject call creates a new model and presenter,
 * fills them from the AppComponent, and stores the presenter in the activity. Nothing is cached
 * between calls. Any AppComponent lookup that returns null throws NullPointerException with a
 * fixed message.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.module.search.contract.HotSearchActivityContract;
import com.pelvivel.shengka.video.module.search.model.HotSearchActivityModel;
import com.pelvivel.shengka.video.module.search.model.HotSearchActivityModel_Factory;
import com.pelvivel.shengka.video.module.search.model.HotSearchActivityModel_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.HotSearchActivityPresenter;
import com.pelvivel.shengka.video.module.search.presenter.HotSearchActivityPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.HotSearchActivityPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.search.ui.activity.HotSearchActivity;

import dagger.internal.Preconditions;

/**
 * ================================================
 * 类似Java中的注解功能，使用是需要rebuild
 * <p>
 * ================================================
 */
public final class DaggerHotSearchActivityComponent implements HotSearchActivityComponent {
  /**
   * Source of the repository manager, Gson, Application and error handler; it is set once from the
   * Builder and read on every inject.
   */
  private AppComponent appComponent;

  /**
   * The view passed to every presenter this component creates; all of them share this one
   * instance.
   */
  private HotSearchActivityContract.View view;

  /**
   * Private so instances come only through the Builder, whose build has already checked both
   * fields.
   */
  private DaggerHotSearchActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static HotSearchActivityComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      this.appComponent = builder.appComponent;
      this.view = builder.view;
  }

  @Override
  public void inject(HotSearchActivity activity) {
      injectHotSearchActivity(activity);
  }

  /**
   * Builds the model from the repository manager, then runs field injection on it; a null
   * repository manager fails here, before any model exists.
   */
  private HotSearchActivityModel getHotSearchActivityModel() {
    return
        injectHotSearchActivityModel(
            HotSearchActivityModel_Factory.newHotSearchActivityModel(
                Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The model is built before the presenter constructor runs, so a failing model lookup stops the
   * presenter from being created.
   */
  private HotSearchActivityPresenter getHotSearchActivityPresenter() {
    return
        injectHotSearchActivityPresenter(
            HotSearchActivityPresenter_Factory.newHotSearchActivityPresenter(getHotSearchActivityModel(), view));
  }

  /**
   * Gson is set before Application; if gson() returns null, the exception propagates and this
   * half-filled instance never reaches a presenter.
   */
  private HotSearchActivityModel injectHotSearchActivityModel(HotSearchActivityModel instance) {
    HotSearchActivityModel_MembersInjector.injectMGson(
        instance,
            Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    HotSearchActivityModel_MembersInjector.injectMApplication(
        instance,
            Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the error handler is set here; the model and view already came through the presenter's
   * constructor.
   */
  private HotSearchActivityPresenter injectHotSearchActivityPresenter(
      HotSearchActivityPresenter instance) {
    HotSearchActivityPresenter_MembersInjector.injectMErrorHandler(
        instance,
            Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Builds the whole chain and hands the presenter to BaseActivity_MembersInjector, which sets it
   * on the activity.
   */
  private HotSearchActivity injectHotSearchActivity(HotSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHotSearchActivityPresenter());
    return instance;
  }

  private static final class Builder implements HotSearchActivityComponent.Builder {
    private AppComponent appComponent;

    private HotSearchActivityContract.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
        // A null argument fails here with NullPointerException, at the call that passed it, rather
        // than later at build.
        this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HotSearchActivityContract.View view) {
        this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HotSearchActivityComponent build() {
        // Catches a setter that was never called; without these checks the component would hold a
        // null field and fail only during inject.
        if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        if (view == null) {
            throw new IllegalStateException(HotSearchActivityContract.View.class.getCanonicalName() + " must be set");
        }
      return new DaggerHotSearchActivityComponent(this);
    }
  }
}
