/*
 * Maps the video detail Model interface to VideoDetailModel, which Dagger must then be able to
 * construct itself, for example through an @Inject constructor.
 */
package com.pelvivel.shengka.video.module.home.di.module;

import com.pelvivel.shengka.video.module.home.contract.VideoDetailActivityContract;
import com.pelvivel.shengka.video.module.home.model.VideoDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VideoDetailModule {
    @Binds
    abstract VideoDetailActivityContract.Model bindVideoDetailModel(VideoDetailModel model);
}
