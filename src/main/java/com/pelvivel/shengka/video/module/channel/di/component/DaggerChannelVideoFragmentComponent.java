/*
 * Implements ChannelVideoFragmentComponent by wiring its objects directly. inject builds a
 * ChannelVideoFragmentModel from the AppComponent's repository manager and fills its Gson and
 * Application fields. It wraps the model with the bound view in a ChannelVideoPresenter, sets the
 * presenter's RxErrorHandler, and stores the presenter in the fragment through the base fragment's
 * members injector. Each inject call creates a separate model and presenter. The component keeps
 * only the AppComponent and view taken from the Builder.
 */
package com.pelvivel.shengka.video.module.channel.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.channel.contract.ChannelVideoFragmentContract;
import com.pelvivel.shengka.video.module.channel.model.ChannelVideoFragmentModel;
import com.pelvivel.shengka.video.module.channel.model.ChannelVideoFragmentModel_Factory;
import com.pelvivel.shengka.video.module.channel.model.ChannelVideoFragmentModel_MembersInjector;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelVideoPresenter;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelVideoPresenter_Factory;
import com.pelvivel.shengka.video.module.channel.presenter.ChannelVideoPresenter_MembersInjector;
import com.pelvivel.shengka.video.module.channel.ui.fragment.ChannelVideoFragment;

import dagger.internal.Preconditions;

public final class DaggerChannelVideoFragmentComponent implements ChannelVideoFragmentComponent {

    /**
     * Read on every inject for the repository manager, Gson, Application and error handler.
     */
    private AppComponent appComponent;

    private ChannelVideoFragmentContract.View view;

    /**
     * Only Builder.build() calls this, after verifying both inputs.
     */
    private DaggerChannelVideoFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static ChannelVideoFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * A new model per call, constructed around the repository manager; a null manager throws
     * NullPointerException.
     */
    private ChannelVideoFragmentModel getChannelVideoFragmentModel() {
        return injectChannelVideoFragmentModel(ChannelVideoFragmentModel_Factory.newChannelVideoFragmentModel(
                Preconditions.checkNotNull(
                        appComponent.repositoryManager(),
                        "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * The presenter receives a fully injected model plus the view bound at build time.
     */
    private ChannelVideoPresenter getChannelVideoPresenter() {
        return injectChannelVideoPresenter(ChannelVideoPresenter_Factory.newChannelVideoPresenter(
                getChannelVideoFragmentModel(), view));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    @Override
    public void inject(ChannelVideoFragment frgt) {
        injectChannelVideoFragment(frgt);
    }

    /**
     * Runs after construction, so the model's constructor sees mGson and mApplication unset.
     */
    private ChannelVideoFragmentModel injectChannelVideoFragmentModel(ChannelVideoFragmentModel instance) {
        ChannelVideoFragmentModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        ChannelVideoFragmentModel_MembersInjector.injectMApplication(instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Adds the error handler; everything else the presenter needs arrived through its constructor.
     */
    private ChannelVideoPresenter injectChannelVideoPresenter(
            ChannelVideoPresenter instance) {
        ChannelVideoPresenter_MembersInjector.injectMErrorHandler(instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Gives the fragment its presenter last and returns the same fragment.
     */
    private ChannelVideoFragment injectChannelVideoFragment(ChannelVideoFragment instance) {
        BaseFrgt_MembersInjector.injectMPresenter(instance, getChannelVideoPresenter());
        return instance;
    }

    private static final class Builder implements ChannelVideoFragmentComponent.Builder {

        private AppComponent appComponent;
        private ChannelVideoFragmentContract.View view;

        /**
         * Throws IllegalStateException if either input was never set, checking AppComponent first.
         */
        @Override
        public ChannelVideoFragmentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ChannelVideoFragmentContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerChannelVideoFragmentComponent(this);
        }

        /**
         * Rejects a null view immediately with NullPointerException.
         */
        @Override
        public Builder view(ChannelVideoFragmentContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Rejects a null AppComponent immediately; a later call replaces an earlier value.
         */
        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
