/*
 * Requests one page of search results for a keyword and label through the SearchService API. The
 * method packs its four arguments into a map and turns it into a request body with ParamUtils. It
 * gets the service from the repository manager inherited from BaseModel and returns the service's
 * Observable to the caller. Gson and Application are injected into fields after construction.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;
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

public class SearchResultActivityModel extends BaseModel implements SearchResultActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchResultActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<SearchResponseEntity>>> requestSearchByLabel(String keyWord, int label, int pageCount, int pageIndex) {
        // All four values go into the map as given with no checks, so a null keyWord or a zero
        // pageCount is passed on unchanged.
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("keyWord", keyWord);
        userLoginParams.put("label", label);
        userLoginParams.put("pageCount", pageCount);
        userLoginParams.put("pageIndex", pageIndex);

        // The service call runs immediately, and the identity flatMap re-emits its results and
        // errors as they arrive.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class).
                requestSearchByLabel(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<List<SearchResponseEntity>>>, ObservableSource<BaseResponse<List<SearchResponseEntity>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<SearchResponseEntity>>> apply(@NonNull Observable<BaseResponse<List<SearchResponseEntity>>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }
}
