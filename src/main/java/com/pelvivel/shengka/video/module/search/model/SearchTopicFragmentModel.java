/*
 * Search-topic model that holds the repository manager passed to BaseModel plus injected Gson and
 * Application fields; it declares nothing beyond its constructor.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.search.contract.SearchTopicFragmentContract;
import com.google.gson.Gson;

import javax.inject.Inject;

public class SearchTopicFragmentModel extends BaseModel implements SearchTopicFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchTopicFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
