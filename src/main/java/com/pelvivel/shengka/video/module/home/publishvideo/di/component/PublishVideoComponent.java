/*
 * Dagger component for the publish-video screen. It takes the app-wide AppComponent as a
 * dependency, binds the screen's view instance, applies PublishVideoModule, and injects the result
 * into PublishVideoActivity.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.home.publishvideo.di.module.PublishVideoModule;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.contract.PublishVideoContract;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PublishVideoModule.class)
public interface PublishVideoComponent {
    void inject(PublishVideoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view instance injectable wherever PublishVideoContract.View is
         * requested.
         */
        @BindsInstance
        Builder view(PublishVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both view and appComponent must be set before this call, or Dagger fails the build with
         * IllegalStateException.
         */
        PublishVideoComponent build();
    }
}
