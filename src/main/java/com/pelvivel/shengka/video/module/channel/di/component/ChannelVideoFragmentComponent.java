/*
 * Declares the Dagger graph that injects a ChannelVideoFragment from ChannelVideoFragmentModule
 * plus the shared AppComponent, under ActivityScope.
 */
package com.pelvivel.shengka.video.module.channel.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.channel.contract.ChannelVideoFragmentContract;
import com.pelvivel.shengka.video.module.channel.di.module.ChannelVideoFragmentModule;
import com.pelvivel.shengka.video.module.channel.ui.fragment.ChannelVideoFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChannelVideoFragmentModule.class, dependencies = AppComponent.class)
public interface ChannelVideoFragmentComponent {
    void inject(ChannelVideoFragment frgt);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view instance into the graph so the presenter can take it as a
         * constructor argument.
         */
        @BindsInstance
        Builder view(ChannelVideoFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * DaggerChannelVideoFragmentComponent throws IllegalStateException here if appComponent or
         * view is missing.
         */
        ChannelVideoFragmentComponent build();
    }
}
