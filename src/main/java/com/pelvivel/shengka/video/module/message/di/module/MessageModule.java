/*
 * Dagger module that maps MessageFrgContract.Model to MessageFrgModel, so injecting the interface
 * supplies that class.
 */
package com.pelvivel.shengka.video.module.message.di.module;

import com.pelvivel.shengka.video.module.message.contract.MessageFrgContract;
import com.pelvivel.shengka.video.module.message.model.MessageFrgModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageModule {
    @Binds
    abstract MessageFrgContract.Model bindMessageFragmentModel(MessageFrgModel mode);
}
