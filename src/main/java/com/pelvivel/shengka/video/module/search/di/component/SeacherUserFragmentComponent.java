/*
 * Wires SearchUserFragment through Dagger: SearchUserFragmentModule supplies the model binding,
 * AppComponent supplies the bindings it exposes, and the builder takes the view before inject
 * fills the fragment.
 */
package com.pelvivel.shengka.video.module.search.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.search.contract.SearchUserFragmentContract;
import com.pelvivel.shengka.video.module.search.di.module.SearchUserFragmentModule;
import com.pelvivel.shengka.video.module.search.ui.fragment.SearchUserFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SearchUserFragmentModule.class, dependencies = AppComponent.class)
public interface SeacherUserFragmentComponent {
    void inject(SearchUserFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SearchUserFragmentContract.View view);

        /**
         * Required: build() throws IllegalStateException unless both this and view were called
         * first.
         */
        Builder appComponent(AppComponent appComponent);

        SeacherUserFragmentComponent build();
    }
}
