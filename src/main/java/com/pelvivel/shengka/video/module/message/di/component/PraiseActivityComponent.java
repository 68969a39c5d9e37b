/*
 * Declares an activity-scoped injector that supplies PraiseMessageActivity from
 * PraiseActvityModule plus AppComponent. The builder receives the PraiseActivityContract.View,
 * which then becomes injectable by type, and the AppComponent, whose exposed bindings the module's
 * providers can depend on.
 */
package com.pelvivel.shengka.video.module.message.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.message.activity.PraiseMessageActivity;
import com.pelvivel.shengka.video.module.message.contract.PraiseActivityContract;
import com.pelvivel.shengka.video.module.message.di.module.PraiseActvityModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PraiseActvityModule.class, dependencies = AppComponent.class)
public interface PraiseActivityComponent {
    void inject(PraiseMessageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PraiseActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        PraiseActivityComponent build();
    }
}
