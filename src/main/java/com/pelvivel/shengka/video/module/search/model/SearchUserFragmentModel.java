/*
 * Search-user model that makes two network calls through a SearchService obtained from the
 * repository manager held by BaseModel. requestSearchByLabel turns its map into a request body
 * with ParamUtils, while attentionOrNot encodes its map with JsonUtils and builds the JSON body
 * itself. Each method wraps the service's Observable in Observable.just and flattens it back, so
 * subscribers get the service's own emissions and errors.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.search.contract.SearchUserFragmentContract;
import com.pelvivel.shengka.video.module.search.model.api.SearchService;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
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

public class SearchUserFragmentModel extends BaseModel implements SearchUserFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchUserFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The four arguments go into the map unchanged, with the ints boxed. For keyWord "cat", label
     * 1, pageCount 20 and pageIndex 1, the body holds exactly those four pairs.
     */
    @Override
    public Observable<BaseResponse<List<SearchResponseEntity>>> requestSearchByLabel(String keyWord, int label, int pageCount, int pageIndex) {
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("keyWord", keyWord);
        userLoginParams.put("label", label);
        userLoginParams.put("pageCount", pageCount);
        userLoginParams.put("pageIndex", pageIndex);
        // obtainRetrofitService and the service call run as soon as this method is invoked, not on
        // subscribe. just emits that one Observable and flatMap subscribes to it, so the result
        // matches subscribing to it directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class)
                .requestSearchByLabel(ParamUtils.createRequestBody(userLoginParams)))
                .flatMap(new Function<Observable<BaseResponse<List<SearchResponseEntity>>>, ObservableSource<BaseResponse<List<SearchResponseEntity>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<SearchResponseEntity>>> apply(@NonNull Observable<BaseResponse<List<SearchResponseEntity>>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }

    @Override
    public Observable<BaseResponse<Object>> attentionOrNot(String attentionUserId, int attentionType) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("attentionUserId", attentionUserId);
        bodyStr.put("attentionType", attentionType);
        // The map is encoded to a JSON string and sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(bodyStr));
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class)
                .attentionOrNotByVideo(body)).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(Observable<BaseResponse<Object>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

}
