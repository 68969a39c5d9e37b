/*
 * Builds the Dagger graph for SearchResultActivity from SearchResultActivityModule, the bindings
 * AppComponent exposes and the view given to the builder, and uses it to inject the activity.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;
import com.pelvivel.shengka.video.module.search.di.module.SearchResultActivityModule;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchResultActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SearchResultActivityModule.class, dependencies = AppComponent.class)
public interface SearchResultActivityComponent {
    void inject(SearchResultActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds this view instance into the graph, so providers that ask for
         * SearchResultActivityContract.View receive it unchanged.
         */
        @BindsInstance
        Builder view(SearchResultActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchResultActivityComponent build();
    }
}
