/*
 * Creates the Dagger graph for SearchVideoFragment by combining SearchVideoFragmentModule, the
 * bindings AppComponent exposes and the view passed to the builder, then injects the fragment's
 * fields from it.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.SearchVideoFragmentContract;
import com.pelvivel.shengka.video.module.search.di.module.SearchVideoFragmentModule;
import com.pelvivel.shengka.video.module.search.ui.fragment.SearchVideoFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SearchVideoFragmentModule.class, dependencies = AppComponent.class)
public interface SeacherVideoFragmentComponent {
    /**
     * Injects the fragment's annotated fields. Unscoped bindings give a fresh object on each call.
     */
    void inject(SearchVideoFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SearchVideoFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        SeacherVideoFragmentComponent build();
    }
}
