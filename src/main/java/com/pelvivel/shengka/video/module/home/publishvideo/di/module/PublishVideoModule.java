/*
 * Dagger module that satisfies requests for PublishVideoContract.Model with PublishVideoModel.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.di.module;

import com.pelvivel.shengka.video.module.home.publishvideo.mvp.contract.PublishVideoContract;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.model.PublishVideoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PublishVideoModule {

    @Binds
    abstract PublishVideoContract.Model bindPublishVideoModel(PublishVideoModel model);

}
