/*
 * Wires the user search fragment by hand, with SearchUserFragmentModel as its model. The Builder
 * needs the AppComponent and the view, and build throws if either is missing. Each inject creates
 * a new model from the repository manager and sets its Gson and Application. It then builds a
 * presenter from that model and the view, sets the presenter's error handler, and places it in the
 * fragment via BaseFrgt_MembersInjector. No object is reused between inject calls.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.search.contract.SearchUserFragmentContract;
import com.pelvivel.shengka.video.module.search.model.SearchUserFragmentModel;
import com.pelvivel.shengka.video.module.search.model.SearchUserFragmentModel_Factory;
import com.pelvivel.shengka.video.module.search.model.SearchUserFragmentModel_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchUserFragmentPresenter;
import com.pelvivel.shengka.video.module.search.presenter.SearchUserFragmentPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.SearchUserFragmentPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.search.ui.fragment.SearchUserFragment;

import dagger.internal.Preconditions;

/**
 * ================================================
 * 类似Java中的注解功能，使用是需要rebuild
 * <p>
 * ================================================
 */
public final class DaggerSeacherUserFragmentComponent implements SeacherUserFragmentComponent {
  /**
   * Supplies the repository manager, Gson, Application and error handler each time inject runs.
   */
  private AppComponent appComponent;

  /**
   * One view instance shared by all presenters this component creates.
   */
  private SearchUserFragmentContract.View view;

  /**
   * Called only from build, after both fields are checked for null.
   */
  private DaggerSeacherUserFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static SeacherUserFragmentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      this.appComponent = builder.appComponent;
      this.view = builder.view;
  }

  @Override
  public void inject(SearchUserFragment fragment) {
      injectSearchUserFragment(fragment);
  }

  /**
   * Constructs the model from a null-checked repository manager, then fills its fields.
   */
  private SearchUserFragmentModel getSearchUserFragmentModel() {
    return
        injectSearchUserFragmentModel(
            SearchUserFragmentModel_Factory.newSearchUserFragmentModel(
                Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The model is created first, so the presenter always receives a fully filled model.
   */
  private SearchUserFragmentPresenter getSearchUserFragmentPresenter() {
    return
        injectSearchUserFragmentPresenter(
            SearchUserFragmentPresenter_Factory.newSearchUserFragmentPresenter(
                getSearchUserFragmentModel(), view));
  }

  /**
   * Gson is injected before Application; a null from either throws and stops the inject.
   */
  private SearchUserFragmentModel injectSearchUserFragmentModel(SearchUserFragmentModel instance) {
    SearchUserFragmentModel_MembersInjector.injectMGson(
        instance,
            Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    SearchUserFragmentModel_MembersInjector.injectMApplication(
        instance,
            Preconditions.checkNotNull(
                appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The error handler is the presenter's only injected field; a null value throws here.
   */
  private SearchUserFragmentPresenter injectSearchUserFragmentPresenter(
      SearchUserFragmentPresenter instance) {
    SearchUserFragmentPresenter_MembersInjector.injectMErrorHandler(
        instance,
            Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter reaches the fragment only after every earlier step has succeeded.
   */
  private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
    BaseFrgt_MembersInjector.injectMPresenter(instance, getSearchUserFragmentPresenter());
    return instance;
  }

  /**
   * Gathers the AppComponent and the view, which build then requires.
   */
  private static final class Builder implements SeacherUserFragmentComponent.Builder {
    private AppComponent appComponent;

    private SearchUserFragmentContract.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SearchUserFragmentContract.View view) {
        // A null view is rejected immediately with NullPointerException.
        this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SeacherUserFragmentComponent build() {
        // Reports the first missing input, checking the AppComponent before the view, with
        // IllegalStateException.
        if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        if (view == null) {
            throw new IllegalStateException(SearchUserFragmentContract.View.class.getCanonicalName() + " must be set");
        }
      return new DaggerSeacherUserFragmentComponent(this);
    }
  }
}
