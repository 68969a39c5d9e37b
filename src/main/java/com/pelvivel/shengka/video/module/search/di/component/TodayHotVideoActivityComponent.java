/*
 * Builds the Dagger graph for TodayHotVideoActivity: TodayHotVideoActivityModule provides the
 * model binding, AppComponent contributes the dependencies it exposes, and the view arrives
 * through the builder before inject fills the activity.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.TodayHotVideoActivityContract;
import com.pelvivel.shengka.video.module.search.di.module.TodayHotVideoActivityModule;
import com.pelvivel.shengka.video.module.search.ui.activity.TodayHotVideoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TodayHotVideoActivityModule.class, dependencies = AppComponent.class)
public interface TodayHotVideoActivityComponent {
    void inject(TodayHotVideoActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TodayHotVideoActivityContract.View view);

        /**
         * Must be set before build(), otherwise the builder Dagger generates throws
         * IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        TodayHotVideoActivityComponent build();
    }
}
