/*
 * Binds CommentContract.Model to CommentModel, so anything asking for the contract type is given a
 * CommentModel.
 */
package com.pelvivel.shengka.video.module.channel.di.module;

import com.pelvivel.shengka.video.module.channel.contract.CommentContract;
import com.pelvivel.shengka.video.module.channel.model.CommentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommentModule {
  @Binds
  abstract CommentContract.Model bindCommentModel(CommentModel model);
}
