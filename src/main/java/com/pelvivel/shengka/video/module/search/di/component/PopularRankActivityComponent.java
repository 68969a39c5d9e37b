/*
 * Builds the Dagger graph for PopularRankActivity by joining PopularRankActivityModule's bindings
 * with what AppComponent exposes and the view given to the builder. The activity is then filled
 * through inject.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.PopularRankActivityContract;
import com.pelvivel.shengka.video.module.search.di.module.PopularRankActivityModule;
import com.pelvivel.shengka.video.module.search.ui.activity.PopularRankActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PopularRankActivityModule.class, dependencies = AppComponent.class)
public interface PopularRankActivityComponent {
    /**
     * Sets the activity's injected members from this graph, so the component must be obtained from
     * the builder first.
     */
    void inject(PopularRankActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(PopularRankActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        PopularRankActivityComponent build();
    }
}
