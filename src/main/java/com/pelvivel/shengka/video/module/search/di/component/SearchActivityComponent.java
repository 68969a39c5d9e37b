/*
 * Assembles the Dagger graph for SearchActivity. SearchActivityModule binds the model and provides
 * the list adapters, AppComponent adds the bindings it exposes, and the builder takes the view.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.SearchActivityContract;
import com.pelvivel.shengka.video.module.search.di.module.SearchActivityModule;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SearchActivityModule.class, dependencies = AppComponent.class)
public interface SearchActivityComponent {
    /**
     * Any adapter injected here is created anew for each request, because SearchActivityModule
     * leaves its adapter providers unscoped.
     */
    void inject(SearchActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SearchActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchActivityComponent build();
    }
}
