/*
 * Builds the RxJava streams for the topic detail screen: topic info, a page of topic videos, and
 * subscribing or unsubscribing a topic. Each method gets SearchService from mRepositoryManager,
 * which the base class holds from the constructor argument, and calls one endpoint. It then wraps
 * the returned Observable in Observable.just followed by an identity flatMap, so subscribers see
 * exactly what the service Observable emits. The first two methods send their arguments in a body
 * built from a map. The subscribe call passes its arguments as query parameters.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.search.contract.TopicDetailActivityContract;
import com.pelvivel.shengka.video.module.search.model.api.SearchService;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.TopicItem;
import com.pelvivel.shengka.video.module.search.model.entity.TopicVideoListEntity;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TopicDetailActivityModel extends BaseModel implements TopicDetailActivityContract.Model {
    /**
     * Set by the members injector after construction, so it is still null while the constructor
     * runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger reaches this through TopicDetailActivityModel_Factory, which injects mGson and
     * mApplication right after it returns.
     */
    @Inject
    public TopicDetailActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     *  话题详情
     * @param sourceId 话题ID
     */
    @Override
    public Observable<BaseResponse<TopicItem>> requestTopicInfo(String sourceId) {
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("sourceId", sourceId);
        // The service method is invoked here, when requestTopicInfo runs, not at subscription. The
        // identity flatMap hands the inner Observable's items, error and completion through
        // unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class)
                .requestTopicInfo(ParamUtils.createRequestBody(userLoginParams)))
                .flatMap(new Function<Observable<BaseResponse<TopicItem>>, ObservableSource<BaseResponse<TopicItem>>>() {
                    @Override
                    public ObservableSource<BaseResponse<TopicItem>> apply(@NonNull Observable<BaseResponse<TopicItem>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /**
     *  话题视频
     * @param sourceId 话题ID
     */
    @Override
    public Observable<BaseResponse<List<TopicVideoListEntity>>> requestTopicVideoList(String sourceId, int pageIndex, int pageCount) {
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("sourceId", sourceId);
        // The ints are boxed into the map with no range check, so a zero or negative pageIndex or
        // pageCount is sent as given.
        userLoginParams.put("pageIndex", pageIndex);
        userLoginParams.put("pageCount", pageCount);
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class)
                .requestTopicVideoList(ParamUtils.createRequestBody(userLoginParams)))
                .flatMap(new Function<Observable<BaseResponse<List<TopicVideoListEntity>>>, ObservableSource<BaseResponse<List<TopicVideoListEntity>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<TopicVideoListEntity>>> apply(@NonNull Observable<BaseResponse<List<TopicVideoListEntity>>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    /***
     * 收藏接口
     */
    @Override
    public Observable<BaseResponse<Object>> requestSubscripTopic(String topicId, int status) {
        // No body here: topicId and status go into the GET query string. Retrofit leaves a null
        // topicId out of the URL.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class)
                .requestSubscripTopic(topicId, status))
                .flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(@NonNull Observable<BaseResponse<Object>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

}
