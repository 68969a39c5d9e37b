/*
 * Builds the Dagger graph for SearchTopicFragment from SearchTopicFragmentModule, the bindings
 * AppComponent exposes and the bound view, then fills the fragment through inject.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.SearchTopicFragmentContract;
import com.pelvivel.shengka.video.module.search.di.module.SearchTopicFragmentModule;
import com.pelvivel.shengka.video.module.search.ui.fragment.SearchTopicFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SearchTopicFragmentModule.class, dependencies = AppComponent.class)
public interface SeacherTopicFragmentComponent {
    void inject(SearchTopicFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Puts the given view into the graph, so anything that needs
         * SearchTopicFragmentContract.View receives this same object.
         */
        @BindsInstance
        Builder view(SearchTopicFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        SeacherTopicFragmentComponent build();
    }
}
