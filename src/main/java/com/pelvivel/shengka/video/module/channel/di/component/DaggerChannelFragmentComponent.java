/*
 * Implements ChannelFragmentComponent by wiring its objects directly. inject builds a
 * ChannelFragmentModel from the AppComponent's repository manager and fills its Gson and
 * Application fields. It then wraps the model and the bound view in a ChannelFragmentPersenter,
 * gives that presenter the AppComponent's RxErrorHandler, and finally hands it to the fragment.
 * Nothing is cached, so every inject call produces a fresh model and presenter. The only stored
 * state is the AppComponent and view copied from the Builder, and both must be set before build().
 */
package com.pelvivel.shengka.video.module.channel.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.channel.contract.ChannelFragmentContract;
import com.pelvivel.shengka.video.module.channel.model.ChannelFragmentModel;
import com.pelvivel.shengka.video.module.channel.model.ChannelFragmentModel_Factory;
import com.pelvivel.shengka.video.module.channel.model.ChannelFragmentModel_MembersInjector;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelFragmentPersenter;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelFragmentPersenter_Factory;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelFragmentPersenter_MembersInjector;
import com.pelvivel.shengka.video.module.channel.ui.fragment.ChannelFragment;

import dagger.internal.Preconditions;

public final class DaggerChannelFragmentComponent implements ChannelFragmentComponent {

    /**
     * Source of the repository manager, Gson, Application and error handler; each is looked up
     * again on every inject.
     */
    private AppComponent appComponent;

    private ChannelFragmentContract.View view;

    /**
     * Private, so instances come only from Builder.build() after its null checks.
     */
    private DaggerChannelFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static ChannelFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new model on every call. If AppComponent returns null, checkNotNull throws
     * NullPointerException with the quoted message.
     */
    private ChannelFragmentModel getChannelFragmentModel() {
        return injectChannelFragmentModel(ChannelFragmentModel_Factory.newChannelFragmentModel(
                Preconditions.checkNotNull(
                        appComponent.repositoryManager(),
                        "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * The model is fully field-injected before the presenter constructor receives it together with
     * the view.
     */
    private ChannelFragmentPersenter getChannelFragmentPersenter() {
        return injectChannelFragmentPersenter(ChannelFragmentPersenter_Factory.newChannelFragmentPersenter(
                getChannelFragmentModel(), view));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    @Override
    public void inject(ChannelFragment frgt) {
        injectChannelFragment(frgt);
    }

    /**
     * Fields are set after construction, so the model's constructor still sees mGson and
     * mApplication unset.
     */
    private ChannelFragmentModel injectChannelFragmentModel(ChannelFragmentModel instance) {
        ChannelFragmentModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        ChannelFragmentModel_MembersInjector.injectMApplication(instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the error handler is set here; the model and view already came in through the
     * constructor.
     */
    private ChannelFragmentPersenter injectChannelFragmentPersenter(
            ChannelFragmentPersenter instance) {
        ChannelFragmentPersenter_MembersInjector.injectMErrorHandler(instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Returns the same fragment, now holding its presenter through the base fragment's members
     * injector.
     */
    private ChannelFragment injectChannelFragment(ChannelFragment instance) {
        BaseFrgt_MembersInjector.injectMPresenter(instance, getChannelFragmentPersenter());
        return instance;
    }

    private static final class Builder implements ChannelFragmentComponent.Builder {

        private AppComponent appComponent;
        private ChannelFragmentContract.View view;

        /**
         * The checks run in order, so when both values are missing the message names AppComponent.
         */
        @Override
        public ChannelFragmentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ChannelFragmentContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerChannelFragmentComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, before build() runs.
         */
        @Override
        public Builder view(ChannelFragmentContract.View view) {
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
