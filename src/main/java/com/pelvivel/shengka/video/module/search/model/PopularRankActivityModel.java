/*
 * Issues two SearchService requests: one for the first page of popular-rank entries for a source,
 * and one that posts an attention user id and type. The rank request builds its body through
 * ParamUtils, while attentionOrNot builds a JSON-typed body itself with JsonUtils. Each method
 * gets the service from the repository manager inherited from BaseModel and returns the service's
 * Observable, passed through unchanged, for the caller to subscribe to.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.search.contract.PopularRankActivityContract;
import com.pelvivel.shengka.video.module.search.model.api.SearchService;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PopularRankActivityModel extends BaseModel implements PopularRankActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PopularRankActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<PopularRankEntity>>> requestseePopularRankInfo(String sourceId, String sourceType) {

        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("sourceId", sourceId);
        userLoginParams.put("sourceType", sourceType);
        // Fixed page size 10 and index 1, so only the first page of ten entries is requested,
        // whatever the source.
        userLoginParams.put("pageCount", 10);
        userLoginParams.put("pageIndex", 1);

        // The service call is made at once, and flatMap with an identity function passes through
        // every item and error of that Observable.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class).
                requestPopularRankInfo(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<List<PopularRankEntity>>>, ObservableSource<BaseResponse<List<PopularRankEntity>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<PopularRankEntity>>> apply(@NonNull Observable<BaseResponse<List<PopularRankEntity>>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> attentionOrNot(String attentionUserId, int attentionType) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("attentionUserId", attentionUserId);
        bodyStr.put("attentionType", attentionType);
        // Unlike the other requests, the body is encoded here and sent with a JSON media type and
        // UTF-8 charset rather than through ParamUtils, so both fields go out as one encoded map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));

        // Same pass-through wrapping as the rank request; the response body is typed as Object, so
        // callers get no parsed payload shape.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class).
                attentionOrNotByVideo(body))
                .flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(Observable<BaseResponse<Object>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

}
