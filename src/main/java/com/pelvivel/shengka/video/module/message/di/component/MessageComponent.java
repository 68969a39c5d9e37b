/*
 * Declares an injector for MessageFragment built from MessageModule and AppComponent, with the
 * fragment's view bound through the builder. It carries ActivityScope, so any scoped bindings
 * inside live as long as each built component instance.
 */
package com.pelvivel.shengka.video.module.message.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.di.scope.ActivityScope;
import com.pelvivel.shengka.video.module.message.MessageFragment;
import com.pelvivel.shengka.video.module.message.contract.MessageFrgContract;
import com.pelvivel.shengka.video.module.message.di.module.MessageModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MessageFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageFrgContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}
