/*
 * Declares an activity-scoped injector for ReportActivity using ReportActivityModule and
 * AppComponent. The builder takes the ReportActivityContract.View and the AppComponent, and
 * inject() fills the activity's fields. Each build() yields a fresh scope.
 */
package com.pelvivel.shengka.video.module.message.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.message.activity.ReportActivity;
import com.pelvivel.shengka.video.module.message.contract.ReportActivityContract;
import com.pelvivel.shengka.video.module.message.di.module.ReportActivityModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ReportActivityModule.class, dependencies = AppComponent.class)
public interface ReportActivityComponent {
    void inject(ReportActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ReportActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        ReportActivityComponent build();
    }
}
