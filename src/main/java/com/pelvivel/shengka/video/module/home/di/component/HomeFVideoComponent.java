/*
 * Dagger component in ActivityScope that injects HomeFragment. It takes shared objects from
 * AppComponent and its model binding from HomeFVideoModule.
 */
package com.pelvivel.shengka.video.module.home.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.home.contract.HomeFragmentContract;
import com.pelvivel.shengka.video.module.home.di.module.HomeFVideoModule;
import com.pelvivel.shengka.video.module.home.frgt.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeFVideoModule.class, dependencies = AppComponent.class)
public interface HomeFVideoComponent {
    void inject(HomeFragment fragment);
    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, and build() throws unless both view and appComponent
         * were set.
         */
        @BindsInstance
        Builder view(HomeFragmentContract.View view);
        Builder appComponent(AppComponent appComponent);
        HomeFVideoComponent build();
    }
}
