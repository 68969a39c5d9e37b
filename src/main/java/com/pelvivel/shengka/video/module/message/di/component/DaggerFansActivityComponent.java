/*
 * Builds, with Dagger, the objects FansMessageActivity needs. A Builder takes an AppComponent and
 * the activity's view, and build() stops unless both were given. The constructor passes the
 * builder to initialize(), which sets up providers that read from the AppComponent. inject() then
 * makes a new FansActivityPresenter from the cached FansActivityModel and the stored view, fills
 * four of its fields from the AppComponent, and puts it in the activity's mPresenter. Calls must
 * come in this order: builder(), then appComponent() and view(), then build(), then inject().
 */
package com.pelvivel.shengka.video.module.message.di.component;

import android.app.Application;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.agile.frame.di.component.AppComponent;
import com.agile.frame.integration.IRepositoryManager;
import com.pelvivel.shengka.video.module.message.activity.FansMessageActivity;
import com.pelvivel.shengka.video.module.message.contract.FansActivityContract;
import com.pelvivel.shengka.video.module.message.model.FansActivityModel;
import com.pelvivel.shengka.video.module.message.model.FansActivityModel_Factory;
import com.pelvivel.shengka.video.module.message.presenter.FansActivityPresenter;
import com.pelvivel.shengka.video.module.message.presenter.FansActivityPresenter_Factory;
import com.pelvivel.shengka.video.module.message.presenter.FansActivityPresenter_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires FansMessageActivity to its presenter; app-wide objects come from AppComponent, the view
 * from the builder.
 */
public final class DaggerFansActivityComponent implements FansActivityComponent {
  /**
   * Kept after initialize so each inject() call can read the presenter's fields from the
   * AppComponent again.
   */
  private AppComponent appComponent;

  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private Provider<FansActivityModel> fansActivityModelProvider;

  /**
   * The single view given to the builder; every presenter this component makes gets this same
   * view.
   */
  private FansActivityContract.View view;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that appComponent
   * and view are both set.
   */
  private DaggerFansActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static FansActivityComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The providers only hold the AppComponent and ask it nothing until get(), so a null answer
    // fails at that point rather than here.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first model built, so every presenter from this component shares one
    // FansActivityModel.
    this.fansActivityModelProvider =
        DoubleCheck.provider(
            FansActivityModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }


  /**
   * Each call builds a new presenter; a second call on the same activity replaces mPresenter, but
   * both presenters share the one cached model.
   */
  @Override
  public void inject(FansMessageActivity activity) {
    injectFansMessageActivity(activity);
  }



  /**
   * The presenter is constructed with model and view first and its fields are filled afterwards,
   * so those fields are still null inside its constructor.
   */
  private FansActivityPresenter getFansActivityPresenter() {
    return injectFansActivityPresenter(
        FansActivityPresenter_Factory.newFansActivityPresenter(
            fansActivityModelProvider.get(), view));
  }


  /**
   * Fills four fields in a fixed order. If the AppComponent returns null for any of them,
   * checkNotNull throws NullPointerException with the message shown, and the fields after it stay
   * unset.
   */
  private FansActivityPresenter injectFansActivityPresenter(FansActivityPresenter instance) {
    FansActivityPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    FansActivityPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    FansActivityPresenter_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    FansActivityPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FansMessageActivity injectFansMessageActivity(FansMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFansActivityPresenter());
    return instance;
  }

  private static final class Builder implements FansActivityComponent.Builder {
    private AppComponent appComponent;

    private FansActivityContract.View view;

    @Override
    public FansActivityComponent build() {
      // appComponent is checked before view, so when neither is set the IllegalStateException
      // names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            FansActivityContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFansActivityComponent(this);
    }

    @Override
    public Builder view(FansActivityContract.View view) {
      // A null view throws NullPointerException here at once, so the null test in build() only
      // catches a setter that was never called. Calling the setter again replaces the earlier
      // value.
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
   * Asks the AppComponent for the application on every get() and keeps no copy. Any caching of the
   * model comes from DoubleCheck, not from these providers.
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
