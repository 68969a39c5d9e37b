/*
 * Wires the topic search fragment by hand. The presenter is built over a SearchResultActivityModel
 * rather than a topic-specific model. A Builder takes the AppComponent and the
 * SearchTopicFragmentContract view, and build checks both. Each inject builds the model, fills its
 * Gson and Application, and wraps it with the view in a new presenter. It then sets the
 * presenter's error handler and stores it in the fragment through BaseFrgt_MembersInjector.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.search.contract.SearchTopicFragmentContract;
import com.pelvivel.shengka.video.module.search.model.SearchResultActivityModel;
import com.pelvivel.shengka.video.module.search.model.SearchResultActivityModel_Factory;
import com.pelvivel.shengka.video.module.search.model.SearchResultActivityModel_MembersInjector;
import com.pelvivel.shengka.video.module.search.presenter.SearchTopicFragmentPresenter;
import com.pelvivel.shengka.video.module.search.presenter.SearchTopicFragmentPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.SearchTopicFragmentPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.search.ui.fragment.SearchTopicFragment;

import dagger.internal.Preconditions;

/**
 * ================================================
 * 类似Java中的注解功能，使用是需要rebuild
 * <p>
 * ================================================
 */
public final class DaggerSeacherTopicFragmentComponent implements SeacherTopicFragmentComponent {
  /**
   * Holds the dependencies fetched on every inject; null lookups through it throw
   * NullPointerException.
   */
  private AppComponent appComponent;

  /**
   * The fragment's view, passed unchanged into each new presenter.
   */
  private SearchTopicFragmentContract.View view;

  /**
   * Instances exist only after build has verified both fields.
   */
  private DaggerSeacherTopicFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static SeacherTopicFragmentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      this.appComponent = builder.appComponent;
      this.view = builder.view;
  }

  @Override
  public void inject(SearchTopicFragment fragment) {
      injectSearchTopicFragment(fragment);
  }

  /**
   * The model type here is the search result one; it still needs only the repository manager to
   * construct, then field injection.
   */
  private SearchResultActivityModel getSearchResultActivityModel() {
    return
        injectSearchResultActivityModel(
            SearchResultActivityModel_Factory.newSearchResultActivityModel(
                Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The presenter factory takes the result model together with this fragment's view, so the
   * presenter's model calls go to SearchResultActivityModel.
   */
  private SearchTopicFragmentPresenter getSearchTopicFragmentPresenter() {
    return
        injectSearchTopicFragmentPresenter(
            SearchTopicFragmentPresenter_Factory.newSearchTopicFragmentPresenter(
                getSearchResultActivityModel(), view));
  }

  /**
   * Gson and Application are set in that order; either lookup returning null aborts the whole
   * inject.
   */
  private SearchResultActivityModel injectSearchResultActivityModel(SearchResultActivityModel instance) {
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

  /**
   * After construction, only the error handler is injected into the presenter.
   */
  private SearchTopicFragmentPresenter injectSearchTopicFragmentPresenter(
      SearchTopicFragmentPresenter instance) {
    SearchTopicFragmentPresenter_MembersInjector.injectMErrorHandler(
        instance,
            Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragments use BaseFrgt_MembersInjector instead of the activity injector to receive the
   * presenter.
   */
  private SearchTopicFragment injectSearchTopicFragment(SearchTopicFragment instance) {
    BaseFrgt_MembersInjector.injectMPresenter(instance, getSearchTopicFragmentPresenter());
    return instance;
  }

  /**
   * Requires both the AppComponent and the view; it cannot be created outside this class.
   */
  private static final class Builder implements SeacherTopicFragmentComponent.Builder {
    private AppComponent appComponent;

    private SearchTopicFragmentContract.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
        // A null AppComponent fails here, not at build.
        this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SearchTopicFragmentContract.View view) {
        this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SeacherTopicFragmentComponent build() {
        // Without these checks a skipped setter would only surface as a NullPointerException
        // during inject.
        if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        if (view == null) {
            throw new IllegalStateException(SearchTopicFragmentContract.View.class.getCanonicalName() + " must be set");
        }
      return new DaggerSeacherTopicFragmentComponent(this);
    }
  }
}
