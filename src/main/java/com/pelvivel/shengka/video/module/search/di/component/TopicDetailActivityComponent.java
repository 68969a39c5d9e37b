/*
 * Builds the Dagger graph that injects TopicDetailActivity, drawing on TopicDetailActivityModule,
 * the bindings AppComponent exposes and the view supplied to the builder.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.TopicDetailActivityContract;
import com.pelvivel.shengka.video.module.search.di.module.TopicDetailActivityModule;
import com.pelvivel.shengka.video.module.search.ui.activity.TopicDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TopicDetailActivityModule.class, dependencies = AppComponent.class)
public interface TopicDetailActivityComponent {
    void inject(TopicDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TopicDetailActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        TopicDetailActivityComponent build();
    }
}
