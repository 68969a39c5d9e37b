/*
 * Declares an activity-scoped injector for HotSearchActivity. It draws shared services from
 * AppComponent and bindings from HotSearchActivityModule, with the view supplied at build time.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.HotSearchActivityContract;
import com.pelvivel.shengka.video.module.search.di.module.HotSearchActivityModule;
import com.pelvivel.shengka.video.module.search.ui.activity.HotSearchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HotSearchActivityModule.class, dependencies = AppComponent.class)
public interface HotSearchActivityComponent {
    /**
     * Fills the activity's injectable members from this component's bindings.
     */
    void inject(HotSearchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HotSearchActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        HotSearchActivityComponent build();
    }
}
