/*
 * Requests for TopicDetailActivityContract.Model are served by TopicDetailActivityModel, which
 * Dagger must be able to build, for instance through an injectable constructor.
 */
package com.pelvivel.shengka.video.module.search.di.module;

import com.pelvivel.shengka.video.module.search.contract.TopicDetailActivityContract;
import com.pelvivel.shengka.video.module.search.model.TopicDetailActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TopicDetailActivityModule {
    @Binds
    abstract TopicDetailActivityContract.Model bindInformationSteamFragmentModel(TopicDetailActivityModel model);
}
