/*
 * Issues the channel video screen's network requests through the ChannnelService from the
 * inherited repository manager: a paged list by category and three single-item actions. Each
 * method packs its arguments into a HashMap, converts it with ParamUtils.createRequestBody and
 * calls the service at once. It returns the resulting Observable through
 * Observable.just(...).flatMap with an identity function, so subscribers receive that Observable's
 * items and errors unchanged. The injected Gson and Application fields are not read by these
 * methods.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.channel.contract.ChannelVideoFragmentContract;
import com.pelvivel.shengka.video.module.channel.model.api.ChannnelService;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ChannelVideoFragmentModel extends BaseModel implements ChannelVideoFragmentContract.Model {

    /**
     * Set after construction by a members injector.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChannelVideoFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Has an empty body and does not call BaseModel's onDestroy, so nothing is released here when
     * the model is destroyed.
     */
    @Override
    public void onDestroy() {
    }



    @Override
    public Observable<BaseResponse<List<ChannelVideo>>> requestMediaListByCategoryId(String categoryId, int pageCount, int pageIndex, String index) {
        // Example: categoryId "7", pageCount 20, pageIndex 2, index "x" yields categoryId="7",
        // pageCount=20, pageIndex=2, indexId="x"; the index argument is sent under the key
        // indexId.
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("categoryId", categoryId);
        userLoginParams.put("pageCount", pageCount);
        userLoginParams.put("pageIndex", pageIndex);
        userLoginParams.put("indexId", index);
        // flatMap subscribes to the service Observable only when the returned Observable is
        // subscribed, and passes its items through.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).requestMediaListByCategoryId(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<List<ChannelVideo>>>, ObservableSource<BaseResponse<List<ChannelVideo>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<ChannelVideo>>> apply(@NonNull Observable<BaseResponse<List<ChannelVideo>>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> requestLikeOrNot(String videoId, int likeState) {
        // likeState is sent as given, with no range check here.
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("videoId", videoId);
        userLoginParams.put("likeState", likeState);
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).likeOrNotByVideo(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(@NonNull Observable<BaseResponse<Object>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> requestDisInterest(String videoId) {
        HashMap<String, Object> userLoginParams = new HashMap<>();
        // Only the video id is sent.
        userLoginParams.put("videoId", videoId);
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).disInterest(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(@NonNull Observable<BaseResponse<Object>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> requestAttentionOrNot(String userId, int attentionType) {
        HashMap<String, Object> userLoginParams = new HashMap<>();
        // The userId argument is sent under the key attentionUserId, and attentionType is passed
        // through unchecked.
        userLoginParams.put("attentionUserId", userId);
        userLoginParams.put("attentionType", attentionType);
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).attentionOrNot(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(@NonNull Observable<BaseResponse<Object>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }
}
