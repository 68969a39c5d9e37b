/*
 * Declares the Dagger graph that injects a CommentDialog, drawing on CommentModule and the shared
 * AppComponent under ActivityScope.
 */
package com.pelvivel.shengka.video.module.channel.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.channel.contract.CommentContract;
import com.pelvivel.shengka.video.module.channel.di.module.CommentModule;
import com.pelvivel.shengka.video.module.channel.ui.dialog.CommentDialog;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommentModule.class, dependencies = AppComponent.class)
public interface CommentComponent {
    void inject(CommentDialog frgt);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given CommentContract view into the graph so injected objects can depend on it
         * directly.
         */
        @BindsInstance
        Builder view(CommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommentComponent build();
    }
}
