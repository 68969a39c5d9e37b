/*
 * Dagger component in ActivityScope that injects VideoDetailActivity. Its dependencies come from
 * AppComponent, and its model binding comes from VideoDetailModule.
 */
package com.pelvivel.shengka.video.module.home.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.home.contract.VideoDetailActivityContract;
import com.pelvivel.shengka.video.module.home.di.module.VideoDetailModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VideoDetailModule.class, dependencies = AppComponent.class)
public interface VideoDetailComponent {
    void inject(VideoDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity's view is bound as an instance, so the builder needs both view and
         * appComponent before build() succeeds.
         */
        @BindsInstance
        Builder view(VideoDetailActivityContract.View view);
        Builder appComponent(AppComponent appComponent);
        VideoDetailComponent build();
    }
}
