/*
 * Wires a VideoDetailActivity's presenter. The Builder takes the AppComponent and the activity's
 * view, and build rejects a missing one with an IllegalStateException. Each inject call then
 * builds a VideoDetailModel on the repository manager, sets its Gson and Application, and pairs it
 * with the stored view in a VideoDetailPresenter. It sets that presenter's error handler and
 * assigns the presenter to the activity. Values pulled from the AppComponent are checked for null
 * when pulled, not when the component is built.
 */
package com.pelvivel.shengka.video.module.home.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.pelvivel.shengka.video.module.home.contract.VideoDetailActivityContract;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.home.model.VideoDetailModel;
import com.pelvivel.shengka.video.module.home.model.VideoDetailModel_Factory;
import com.pelvivel.shengka.video.module.home.model.VideoDetailModel_MembersInjector;
import com.pelvivel.shengka.video.module.home.presenter.VideoDetailPresenter;
import com.pelvivel.shengka.video.module.home.presenter.VideoDetailPresenter_Factory;
import com.pelvivel.shengka.video.module.home.presenter.VideoDetailPresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * No instance is cached. Each inject creates a new VideoDetailPresenter and VideoDetailModel.
 */
public final class DaggerVideoDetailComponent implements VideoDetailComponent {

    /**
     * Read anew on every inject for the repository manager, Gson, Application and error handler.
     */
    private AppComponent appComponent;

    /**
     * Shared by every presenter this component creates.
     */
    private VideoDetailActivityContract.View view;

    private DaggerVideoDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static VideoDetailComponent.Builder builder() {
        return new Builder();
    }

    private VideoDetailModel getVideoDetailModel() {
        // Constructor takes only the repository manager; the two remaining dependencies are set as
        // fields just after, inside injectVideoDetailModel.
        return injectVideoDetailModel(VideoDetailModel_Factory.newVideoDetailModel(
                Preconditions.checkNotNull(
                        appComponent.repositoryManager(),
                        "Cannot return null from a non-@Nullable component method")));
    }

    private VideoDetailPresenter getVideoDetailPresenter() {
        // The model must exist before the presenter because it is a constructor argument; each
        // call creates a separate model.
        return injectVideoDetailPresenter(VideoDetailPresenter_Factory.newVideoDetailPresenter(
                getVideoDetailModel(), view));
    }

    private void initialize(final Builder builder) {
        // The builder has already rejected nulls, so both fields hold real references from here
        // on.
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    @Override
    public void inject(VideoDetailActivity activity) {
        injectVideoDetailActivity(activity);
    }

    /**
     * If gson() or application() returns null, the NullPointerException is raised here with the
     * model half-filled and never returned.
     */
    private VideoDetailModel injectVideoDetailModel(VideoDetailModel instance) {
        VideoDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        VideoDetailModel_MembersInjector.injectMApplication(instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets just the RxErrorHandler; everything else the presenter needs came through its
     * constructor.
     */
    private VideoDetailPresenter injectVideoDetailPresenter(VideoDetailPresenter instance) {
        VideoDetailPresenter_MembersInjector.injectMErrorHandler(instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
        // Assigns a new presenter on each call, so a second inject of the same activity replaces
        // the first.
        BaseActivity_MembersInjector.injectMPresenter(instance, getVideoDetailPresenter());
        return instance;
    }

    private static final class Builder implements VideoDetailComponent.Builder {

        private AppComponent appComponent;
        private VideoDetailActivityContract.View view;

        @Override
        public VideoDetailComponent build() {
            // The AppComponent check runs first, so with both unset the error names AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(VideoDetailActivityContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoDetailComponent(this);
        }

        @Override
        public Builder view(VideoDetailActivityContract.View view) {
            // Null is refused at once with a NullPointerException; a later call overwrites the
            // stored view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Same rule as view: null fails here, and repeating the call keeps only the last
            // value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
