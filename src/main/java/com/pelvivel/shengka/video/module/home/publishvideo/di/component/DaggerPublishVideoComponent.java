/*
 * Wires the publish page together. The builder collects an AppComponent and the page's view and
 * checks that both are present before the component stores them. On inject, the component builds a
 * model from the app's repository manager and fills its Gson and Application fields. It then
 * builds a presenter around that model and the stored view, sets the presenter's error handler,
 * and places the presenter in the activity.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.contract.PublishVideoContract;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.model.PublishVideoModel;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.model.PublishVideoModel_Factory;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.model.PublishVideoModel_MembersInjector;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.presenter.PublishVideoPresenter;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.presenter.PublishVideoPresenter_Factory;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.presenter.PublishVideoPresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * No instance is cached. Each inject creates a new PublishVideoPresenter and PublishVideoModel.
 */
public final class DaggerPublishVideoComponent implements PublishVideoComponent {

    /**
     * Both fields are written once in initialize and only read afterwards; build() ensures neither
     * is null.
     */
    private AppComponent appComponent;

    private PublishVideoContract.View view;

    private DaggerPublishVideoComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The return type is the builder interface, which keeps the concrete Builder class private.
     */
    public static PublishVideoComponent.Builder builder() {
        return new Builder();
    }

    private PublishVideoModel getPublishVideoModel() {
        // Each lookup from appComponent goes through checkNotNull, so a null repository manager,
        // Gson, Application or error handler throws a NullPointerException here rather than
        // failing later inside the model or presenter.
        return injectPublishVideoModel(PublishVideoModel_Factory.newPublishVideoModel(
                Preconditions.checkNotNull(
                        appComponent.repositoryManager(),
                        "Cannot return null from a non-@Nullable component method")));
    }

    private PublishVideoPresenter getPublishVideoPresenter() {
        // getPublishVideoModel runs on every call, so each presenter gets its own new model.
        return injectPublishVideoPresenter(PublishVideoPresenter_Factory.newPublishVideoPresenter(
                getPublishVideoModel(), view));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    @Override
    public void inject(PublishVideoActivity activity) {
        injectPublishVideoActivity(activity);
    }

    private PublishVideoModel injectPublishVideoModel(PublishVideoModel instance) {
        PublishVideoModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        PublishVideoModel_MembersInjector.injectMApplication(instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PublishVideoPresenter injectPublishVideoPresenter(PublishVideoPresenter instance) {
        PublishVideoPresenter_MembersInjector.injectMErrorHandler(instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PublishVideoActivity injectPublishVideoActivity(PublishVideoActivity instance) {
        // The presenter is fully injected before it is stored in the activity's base field.
        BaseActivity_MembersInjector.injectMPresenter(instance, getPublishVideoPresenter());
        return instance;
    }

    private static final class Builder implements PublishVideoComponent.Builder {

        private AppComponent appComponent;
        private PublishVideoContract.View view;

        @Override
        public PublishVideoComponent build() {
            // The appComponent check comes first: calling build() with neither value set reports
            // the missing AppComponent, not the missing view.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(PublishVideoContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerPublishVideoComponent(this);
        }

        @Override
        public Builder view(PublishVideoContract.View view) {
            // The setters reject null with a NullPointerException, so a field can be null at
            // build() only if its setter was never called.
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
