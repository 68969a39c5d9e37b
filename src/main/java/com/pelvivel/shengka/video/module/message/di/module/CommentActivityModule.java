/*
 * Dagger module that maps the CommentActivityContract.Model interface to CommentActivityModel, so
 * injecting the interface yields that class.
 */
package com.pelvivel.shengka.video.module.message.di.module;

import com.pelvivel.shengka.video.module.message.contract.CommentActivityContract;
import com.pelvivel.shengka.video.module.message.model.CommentActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommentActivityModule {
    @Binds
    abstract CommentActivityContract.Model bindCommentActivityModel(CommentActivityModel model);
}
