/*
 * Implements ChannelManagerActivityComponent by wiring its objects directly. inject creates a
 * ChannelManagerActivityModel from the AppComponent's repository manager, then sets its Gson and
 * Application fields. It passes that model with the bound view into a
 * ChannelManagerActivityPresenter, sets the presenter's RxErrorHandler, and gives the presenter to
 * the activity through the base activity's members injector. No instance is kept between calls, so
 * each inject yields a new model and presenter even under ActivityScope. The AppComponent and view
 * are the only fields, copied once from the Builder.
 */
package com.pelvivel.shengka.video.module.channel.di.component;

import com.agile.frame.activity.BaseActivity_MembersInjector;
import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.module.channel.contract.ChannelManagerActivityContract;
import com.pelvivel.shengka.video.module.channel.model.ChannelManagerActivityModel;
import com.pelvivel.shengka.video.module.channel.model.ChannelManagerActivityModel_Factory;
import com.pelvivel.shengka.video.module.channel.model.ChannelManagerActivityModel_MembersInjector;
import com.pelvivel.shengka.video.module.channel.ui.activity.ChannelManagerActivity;
import com.pelvivel.shengka.video.module.search.presenter.ChannelManagerActivityPresenter;
import com.pelvivel.shengka.video.module.search.presenter.ChannelManagerActivityPresenter_Factory;
import com.pelvivel.shengka.video.module.search.presenter.ChannelManagerActivityPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChannelManagerActivityComponent implements ChannelManagerActivityComponent{

    /**
     * Supplies every shared dependency; its methods are called afresh for each model and presenter
     * built.
     */
    private AppComponent appComponent;

    private ChannelManagerActivityContract.View view;

    /**
     * Reachable only through Builder.build(), so appComponent and view are never null here.
     */
    private DaggerChannelManagerActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static ChannelManagerActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * A null repository manager from AppComponent stops construction with NullPointerException
     * rather than producing a half-built model.
     */
    private ChannelManagerActivityModel getChannelManagerActivityModel() {
        return injectChannelManagerActivityModel(ChannelManagerActivityModel_Factory.newChannelManagerActivityModel(
                Preconditions.checkNotNull(
                        appComponent.repositoryManager(),
                        "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Builds the model first, then the presenter around it and the view; swapping this order would
     * leave the presenter without its model.
     */
    private ChannelManagerActivityPresenter getChannelManagerActivityPresenter() {
        return injectChannelManagerActivityPresenter(ChannelManagerActivityPresenter_Factory.newChannelManagerActivityPresenter(
                getChannelManagerActivityModel(), view));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    @Override
    public void inject(ChannelManagerActivity channelManagerActivity) {
        injectChannelManagerActivity(channelManagerActivity);
    }
    /**
     * Gson is injected before Application. Both are assigned after the constructor returns, so
     * neither is usable inside it.
     */
    private ChannelManagerActivityModel injectChannelManagerActivityModel(ChannelManagerActivityModel instance) {
        ChannelManagerActivityModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        ChannelManagerActivityModel_MembersInjector.injectMApplication(instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The presenter's error handler also comes from AppComponent and must be non-null.
     */
    private ChannelManagerActivityPresenter injectChannelManagerActivityPresenter(
            ChannelManagerActivityPresenter instance) {
        ChannelManagerActivityPresenter_MembersInjector.injectMErrorHandler(instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The activity's presenter field is filled last, after the presenter is complete.
     */
    private ChannelManagerActivity injectChannelManagerActivity(ChannelManagerActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getChannelManagerActivityPresenter());
        return instance;
    }

    private static final class Builder implements ChannelManagerActivityComponent.Builder {

        private AppComponent appComponent;
        private ChannelManagerActivityContract.View view;

        /**
         * Both fields must be set, or this throws IllegalStateException naming the missing type,
         * AppComponent first.
         */
        @Override
        public ChannelManagerActivityComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ChannelManagerActivityContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerChannelManagerActivityComponent(this);
        }

        /**
         * Null is rejected here immediately, so a missing view surfaces at the setter, not at
         * build().
         */
        @Override
        public Builder view(ChannelManagerActivityContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Same immediate null check for the AppComponent; calling it twice keeps the last value.
         */
        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
