/*
 * Builds, with Dagger, the objects PraiseMessageActivity needs. The Builder gathers an
 * AppComponent and the activity's view, and build() throws if either is missing. The private
 * constructor then runs initialize(), which makes providers backed by the AppComponent and one
 * cached PraiseActivityModel provider. On inject(), a new PraiseActivityPresenter is built from
 * that model and the stored view, given four objects taken from the AppComponent, and set as the
 * activity's mPresenter. Call builder(), the two setters, build() and then inject(), in that
 * order.
 */
package com.pelvivel.shengka.video.module.message.di.component;

import android.app.Application;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.agile.frame.di.component.AppComponent;
import com.agile.frame.integration.IRepositoryManager;
import com.pelvivel.shengka.video.module.message.activity.PraiseMessageActivity;
import com.pelvivel.shengka.video.module.message.contract.PraiseActivityContract;
import com.pelvivel.shengka.video.module.message.model.PraiseActivityModel;
import com.pelvivel.shengka.video.module.message.model.PraiseActivityModel_Factory;
import com.pelvivel.shengka.video.module.message.presenter.PraiseActivityPresenter;
import com.pelvivel.shengka.video.module.message.presenter.PraiseActivityPresenter_Factory;
import com.pelvivel.shengka.video.module.message.presenter.PraiseActivityPresenter_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires PraiseMessageActivity to its presenter; app-wide objects come from AppComponent, the view
 * from the builder.
 */
public final class DaggerPraiseActivityComponent implements PraiseActivityComponent {
  /**
   * Held so the presenter's error handler, application, image loader and app manager can be
   * fetched each time a presenter is made.
   */
  private AppComponent appComponent;

  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private Provider<PraiseActivityModel> praiseActivityModelProvider;

  /**
   * Copied from the builder once; every presenter from this component receives this one view.
   */
  private PraiseActivityContract.View view;

  /**
   * Reached only through Builder.build(), after both required values have been checked for null.
   */
  private DaggerPraiseActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static PraiseActivityComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Creating these providers does not call the AppComponent; each get() asks it anew, so a
    // missing object shows up only when a presenter or model is built.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first model built, so every presenter from this component shares one
    // PraiseActivityModel.
    this.praiseActivityModelProvider =
        DoubleCheck.provider(
            PraiseActivityModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }


  /**
   * Every call makes a fresh presenter, and calling it twice overwrites the first mPresenter. The
   * model is still the single instance that DoubleCheck caches.
   */
  @Override
  public void inject(PraiseMessageActivity activity) {
    injectPraiseMessageActivity(activity);
  }



  /**
   * Construction comes before field filling, so the presenter cannot use its injected fields while
   * its constructor runs.
   */
  private PraiseActivityPresenter getPraiseActivityPresenter() {
    return injectPraiseActivityPresenter(
        PraiseActivityPresenter_Factory.newPraiseActivityPresenter(
            praiseActivityModelProvider.get(), view));
  }


  /**
   * The four fields are set one after another. A null from the AppComponent makes checkNotNull
   * throw NullPointerException with the shown message, which leaves the later fields empty.
   */
  private PraiseActivityPresenter injectPraiseActivityPresenter(PraiseActivityPresenter instance) {
    PraiseActivityPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    PraiseActivityPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    PraiseActivityPresenter_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    PraiseActivityPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PraiseMessageActivity injectPraiseMessageActivity(PraiseMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPraiseActivityPresenter());
    return instance;
  }

  private static final class Builder implements PraiseActivityComponent.Builder {
    private AppComponent appComponent;

    private PraiseActivityContract.View view;

    @Override
    public PraiseActivityComponent build() {
      // appComponent is tested first, so when both values are missing the IllegalStateException
      // names AppComponent rather than the view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            PraiseActivityContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPraiseActivityComponent(this);
    }

    @Override
    public Builder view(PraiseActivityContract.View view) {
      // checkNotNull rejects a null view right here with NullPointerException, so build() only
      // finds a null view when this setter was never called. The last value set is the one kept.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }



    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() asks the AppComponent for the application again and stores nothing; only the model
   * provider wrapped in DoubleCheck caches.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
