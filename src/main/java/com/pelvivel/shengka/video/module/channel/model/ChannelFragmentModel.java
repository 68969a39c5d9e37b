/*
 * Issues the channel fragment's network requests through the ChannnelService obtained from the
 * inherited repository manager. Methods with parameters first put them in a HashMap and turn it
 * into a request body with ParamUtils.createRequestBody; the category-list call sends none. Each
 * method calls the service at once and wraps the Observable it returns in
 * Observable.just(...).flatMap with an identity function. A subscriber therefore receives exactly
 * the items and errors of the service Observable, which is only subscribed when the result is.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.channel.contract.ChannelFragmentContract;
import com.pelvivel.shengka.video.module.channel.model.api.ChannnelService;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelBean;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelTopVideo;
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

public class ChannelFragmentModel extends BaseModel implements ChannelFragmentContract.Model {
    /**
     * Filled by the members injector after construction; none of the methods here read them.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChannelFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ChannelTopVideo>> requestTopMediaUpList(long id, int pageCount, int pageIndex) {
        // Example: id 42, pageCount 10, pageIndex 1 gives the map userId=42L, pageCount=10,
        // pageIndex=1 before it becomes the body.
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("userId", id);
        userLoginParams.put("pageCount", pageCount);
        userLoginParams.put("pageIndex", pageIndex);

        // The service method runs now, but the inner Observable is subscribed only when the
        // returned one is, through flatMap.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).requestTopMediaUpList(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<ChannelTopVideo>>, ObservableSource<BaseResponse<ChannelTopVideo>>>() {
            @Override
            public ObservableSource<BaseResponse<ChannelTopVideo>> apply(@NonNull Observable<BaseResponse<ChannelTopVideo>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<List<ChannelBean>>> requestMyCategoryList() {

        // Takes no arguments, so no request body is built.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).requestMyCategoryList()).flatMap(new Function<Observable<BaseResponse<List<ChannelBean>>>, ObservableSource<BaseResponse<List<ChannelBean>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<ChannelBean>>> apply(@NonNull Observable<BaseResponse<List<ChannelBean>>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> requestAddWatchHistory(String id) {
        HashMap<String, Object> userLoginParams = new HashMap<>();
        // The video id is sent under the key videoId with no check for null or empty.
        userLoginParams.put("videoId", id);
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).addWatchHistory(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(@NonNull Observable<BaseResponse<Object>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }
}
