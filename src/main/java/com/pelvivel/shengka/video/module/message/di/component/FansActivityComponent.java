/*
 * Declares an activity-scoped injector for FansMessageActivity that combines FansActivityModule
 * with the application-wide AppComponent. Its builder binds the FansActivityContract.View instance
 * into the graph and takes the AppComponent as a dependency before build() creates the component.
 */
package com.pelvivel.shengka.video.module.message.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.message.activity.FansMessageActivity;
import com.pelvivel.shengka.video.module.message.contract.FansActivityContract;
import com.pelvivel.shengka.video.module.message.di.module.FansActivityModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FansActivityModule.class, dependencies = AppComponent.class)
public interface FansActivityComponent {
    void inject(FansMessageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FansActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        FansActivityComponent build();
    }
}
