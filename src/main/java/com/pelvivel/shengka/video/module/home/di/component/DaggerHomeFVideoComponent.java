/*
 * Wires a HomeFragment's presenter. A Builder collects the AppComponent and the fragment's view,
 * refuses to build until both are set, and hands them to the component, which keeps them for every
 * later inject call. On inject, a HomeFragmentModel is built from the app's repository manager and
 * its Gson and Application fields are filled. That model and the view go into a new
 * HomeFragmentPresenter, whose error handler is then set, and the presenter is stored in the
 * fragment. Each value read from the AppComponent is null-checked as it is read, so a null from it
 * fails with a NullPointerException during inject.
 */
package com.pelvivel.shengka.video.module.home.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.home.contract.HomeFragmentContract;
import com.pelvivel.shengka.video.module.home.frgt.HomeFragment;
import com.pelvivel.shengka.video.module.home.model.HomeFragmentModel;
import com.pelvivel.shengka.video.module.home.model.HomeFragmentModel_Factory;
import com.pelvivel.shengka.video.module.home.model.HomeFragmentModel_MembersInjector;
import com.pelvivel.shengka.video.module.home.presenter.HomeFragmentPresenter;
import com.pelvivel.shengka.video.module.home.presenter.HomeFragmentPresenter_Factory;
import com.pelvivel.shengka.video.module.home.presenter.HomeFragmentPresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * No instance is cached. Each inject creates a new HomeFragmentPresenter and HomeFragmentModel.
 */
public final class DaggerHomeFVideoComponent implements HomeFVideoComponent {

    /**
     * Supplies the repository manager, Gson, Application and error handler, which are read again
     * on every inject rather than once at build time.
     */
    private AppComponent appComponent;

    /**
     * Passed to each new presenter; it is the same view instance for every inject of this
     * component.
     */
    private HomeFragmentContract.View view;

    private DaggerHomeFVideoComponent(Builder builder) {
        initialize(builder);
    }

    public static HomeFVideoComponent.Builder builder() {
        return new Builder();
    }

    private HomeFragmentModel getHomeFragmentModel() {
        // The repository manager goes in through the constructor, while Gson and Application are
        // set afterwards as fields, so the model is complete only once injectHomeFragmentModel
        // returns.
        return injectHomeFragmentModel(HomeFragmentModel_Factory.newHomeFragmentModel(
                Preconditions.checkNotNull(
                        appComponent.repositoryManager(),
                        "Cannot return null from a non-@Nullable component method")));
    }

    private HomeFragmentPresenter getHomeFragmentPresenter() {
        // The model is built first because the presenter's constructor takes it; two calls give
        // two presenters, each with its own model.
        return injectHomeFragmentPresenter(HomeFragmentPresenter_Factory.newHomeFragmentPresenter(
                getHomeFragmentModel(), view));
    }

    private void initialize(final Builder builder) {
        // Both references were already refused as null by the builder, so neither field is null
        // here.
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    @Override
    public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
    }

    /**
     * A null gson() or application() throws here, after the model is constructed but before it is
     * returned.
     */
    private HomeFragmentModel injectHomeFragmentModel(HomeFragmentModel instance) {
        HomeFragmentModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        HomeFragmentModel_MembersInjector.injectMApplication(instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the error handler is set as a field; the model and view came in through the
     * constructor.
     */
    private HomeFragmentPresenter injectHomeFragmentPresenter(HomeFragmentPresenter instance) {
        HomeFragmentPresenter_MembersInjector.injectMErrorHandler(instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        // Overwrites the fragment's presenter field each time, so injecting the same fragment
        // twice replaces the first presenter.
        BaseFrgt_MembersInjector.injectMPresenter(instance, getHomeFragmentPresenter());
        return instance;
    }

    private static final class Builder implements HomeFVideoComponent.Builder {

        private AppComponent appComponent;
        private HomeFragmentContract.View view;

        @Override
        public HomeFVideoComponent build() {
            // appComponent is checked before view, so when both are missing the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(HomeFragmentContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeFVideoComponent(this);
        }

        @Override
        public Builder view(HomeFragmentContract.View view) {
            // A null argument fails here with a NullPointerException, before build; calling again
            // replaces the earlier value.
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
