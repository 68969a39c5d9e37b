/*
 * Declares an activity-scoped injector that builds the comment screen's dependencies from
 * CommentActivityModule and the shared AppComponent, then injects them into
 * CommentMessageActivity. Its builder needs both the view instance, which is bound directly into
 * the graph, and the AppComponent before build() succeeds.
 */
package com.pelvivel.shengka.video.module.message.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.message.activity.CommentMessageActivity;
import com.pelvivel.shengka.video.module.message.contract.CommentActivityContract;
import com.pelvivel.shengka.video.module.message.di.module.CommentActivityModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommentActivityModule.class, dependencies = AppComponent.class)
public interface CommentActivityComponent {
    void inject(CommentMessageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CommentActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommentActivityComponent build();
    }
}
