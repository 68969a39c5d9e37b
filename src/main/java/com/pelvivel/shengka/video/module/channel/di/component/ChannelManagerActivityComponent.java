/*
 * Declares the Dagger graph that injects a ChannelManagerActivity, combining
 * ChannelManagerActivityModule with objects exposed by the shared AppComponent under
 * ActivityScope.
 */
package com.pelvivel.shengka.video.module.channel.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.channel.contract.ChannelManagerActivityContract;
import com.pelvivel.shengka.video.module.channel.di.module.ChannelManagerActivityModule;
import com.pelvivel.shengka.video.module.channel.ui.activity.ChannelManagerActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChannelManagerActivityModule.class, dependencies = AppComponent.class)
public interface ChannelManagerActivityComponent {
    void inject(ChannelManagerActivity channelManagerActivity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view becomes injectable directly, which is how the presenter constructor gets
         * it.
         */
        @BindsInstance
        Builder view(ChannelManagerActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * DaggerChannelManagerActivityComponent refuses to build, with IllegalStateException,
         * until both appComponent and view are supplied.
         */
        ChannelManagerActivityComponent build();
    }
}
