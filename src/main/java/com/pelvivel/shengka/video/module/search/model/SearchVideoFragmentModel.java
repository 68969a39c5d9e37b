/*
 * Search-video model that makes two network calls through SearchService, obtained from the
 * repository manager BaseModel holds. Both methods put their arguments in a HashMap and turn it
 * into a request body with ParamUtils. Each then returns the service's Observable after wrapping
 * it in Observable.just and flattening it back, so subscribers see exactly the service's emissions
 * and errors.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.search.contract.SearchVideoFragmentContract;
import com.pelvivel.shengka.video.module.search.model.api.SearchService;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchVideoFragmentModel extends BaseModel implements SearchVideoFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchVideoFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends keyWord, label, pageCount and pageIndex as the four body fields, passed through
     * unchanged. For example, label 2 with pageCount 10 and pageIndex 3 reaches ParamUtils as
     * those same three ints.
     */
    @Override
    public Observable<BaseResponse<List<SearchResponseEntity>>> requestSearchByLabel(String keyWord, int label, int pageCount, int pageIndex) {
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("keyWord", keyWord);
        userLoginParams.put("label", label);
        userLoginParams.put("pageCount", pageCount);
        userLoginParams.put("pageIndex", pageIndex);
        // The service lookup and request call happen when this method runs. The flatMap function
        // returns its input, so it adds no transformation.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class)
                .requestSearchByLabel(ParamUtils.createRequestBody(userLoginParams)))
                .flatMap(new Function<Observable<BaseResponse<List<SearchResponseEntity>>>, ObservableSource<BaseResponse<List<SearchResponseEntity>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<SearchResponseEntity>>> apply(@NonNull Observable<BaseResponse<List<SearchResponseEntity>>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    /**
     * likeState is sent as given with no range check, so the caller must choose a value the
     * service accepts.
     */
    @Override
    public Observable<BaseResponse<Object>> requestLikeOrNot(String videoId, int likeState) {
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("videoId", videoId);
        userLoginParams.put("likeState", likeState);
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class)
                .likeOrNotByVideo(ParamUtils.createRequestBody(userLoginParams)))
                .flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(@NonNull Observable<BaseResponse<Object>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }
}
