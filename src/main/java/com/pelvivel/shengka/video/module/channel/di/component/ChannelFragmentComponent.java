/*
 * Declares the Dagger graph that injects a ChannelFragment, combining ChannelFragmentModule with
 * objects exposed by the shared AppComponent under ActivityScope.
 */
package com.pelvivel.shengka.video.module.channel.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.channel.contract.ChannelFragmentContract;
import com.pelvivel.shengka.video.module.channel.di.module.ChannelFragmentModule;
import com.pelvivel.shengka.video.module.channel.ui.fragment.ChannelFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChannelFragmentModule.class, dependencies = AppComponent.class)
public interface ChannelFragmentComponent {
    void inject(ChannelFragment frgt);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChannelFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * DaggerChannelFragmentComponent throws IllegalStateException here unless both view and
         * appComponent were set.
         */
        ChannelFragmentComponent build();
    }
}
