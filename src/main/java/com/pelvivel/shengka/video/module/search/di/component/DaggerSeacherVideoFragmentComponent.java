/*
 * Injects a SearchVideoFragment with a presenter built from a model and the caller's view, pulling
 * shared services from an AppComponent. Callers get a Builder from builder(), set both
 * appComponent and view, call build(), then call inject(fragment). Each inject call rebuilds the
 * model and presenter through their factories. The component keeps only the two references copied
 * from the builder, so nothing is cached between calls.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.search.contract.SearchVideoFragmentContract;
import com.pelvivel.shengka.video.module.search.model.SearchVideoFragmentModel;
import com.pelvivel.shengka.video.module.search.model.SearchVideoFragmentModel_Factory;
import com.pelvivel.shengka.video.module.search.model.SearchVideoFragmentModel_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchVideoFragmentPresenter;
import com.pelvivel.shengka.video.module.search.presenter.SearchVideoFragmentPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.SearchVideoFragmentPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.search.ui.fragment.SearchVideoFragment;

import dagger.internal.Preconditions;

public final class DaggerSeacherVideoFragmentComponent implements SeacherVideoFragmentComponent {
  /**
   * Supplies the repository manager, Gson, application and error handler. Every value read from it
   * is checked for null, so a null return fails with a NullPointerException during injection
   * instead of later inside the model or presenter.
   */
  private AppComponent appComponent;

  private SearchVideoFragmentContract.View view;

  private DaggerSeacherVideoFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static SeacherVideoFragmentComponent.Builder builder() {
    return new Builder();
  }

  private SearchVideoFragmentModel getSearchVideoFragmentModel() {
    // The repository manager is passed through the model factory when the model is created. Gson
    // and the application are set afterwards by injectSearchVideoFragmentModel, so the model is
    // fully populated only once that second step returns.
    return injectSearchVideoFragmentModel(SearchVideoFragmentModel_Factory
        .newSearchVideoFragmentModel(
            Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method")));
  }

  private SearchVideoFragmentPresenter getSearchVideoFragmentPresenter() {
    // The model is built here on every call, so each presenter gets its own model. The presenter
    // also receives the same view object that was handed to the builder.
    return injectSearchVideoFragmentPresenter(SearchVideoFragmentPresenter_Factory
        .newSearchVideoFragmentPresenter(getSearchVideoFragmentModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(SearchVideoFragment fragment) {
    injectSearchVideoFragment(fragment);
  }

  private SearchVideoFragmentModel injectSearchVideoFragmentModel(
      SearchVideoFragmentModel instance) {
    SearchVideoFragmentModel_MembersInjector.injectMGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    SearchVideoFragmentModel_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchVideoFragmentPresenter injectSearchVideoFragmentPresenter(
      SearchVideoFragmentPresenter instance) {
    SearchVideoFragmentPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchVideoFragment injectSearchVideoFragment(SearchVideoFragment instance) {
    // The presenter is assembled in full before it reaches the fragment: first the model, then the
    // presenter, then the error handler.
    BaseFrgt_MembersInjector.injectMPresenter(instance, getSearchVideoFragmentPresenter());
    return instance;
  }

  private static final class Builder implements SeacherVideoFragmentComponent.Builder {
    private AppComponent appComponent;

    private SearchVideoFragmentContract.View view;

    @Override
    public SeacherVideoFragmentComponent build() {
      // Both checks run inside build(), so an incomplete component is never created. The setters
      // already reject null, so these checks only fail when a setter was never called at all.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            SearchVideoFragmentContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSeacherVideoFragmentComponent(this);
    }

    @Override
    public Builder view(SearchVideoFragmentContract.View view) {
      // Calling view again replaces the earlier value. Because initialize copies the builder's
      // fields, changing the builder after build() does not affect a component that already
      // exists.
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
