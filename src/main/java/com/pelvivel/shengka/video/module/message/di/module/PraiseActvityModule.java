/*
 * Dagger module that maps PraiseActivityContract.Model to PraiseActivityModel, so any request for
 * that interface is served by that class.
 */
package com.pelvivel.shengka.video.module.message.di.module;

import com.pelvivel.shengka.video.module.message.contract.PraiseActivityContract;
import com.pelvivel.shengka.video.module.message.model.PraiseActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PraiseActvityModule {
    @Binds
    abstract PraiseActivityContract.Model bindPraiseActivityModel(PraiseActivityModel model);
}
