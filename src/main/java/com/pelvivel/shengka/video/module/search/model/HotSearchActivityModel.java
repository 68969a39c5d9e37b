/*
 * Requests a module's hot-search entries from the SearchService API. The method builds a parameter
 * map and converts it with ParamUtils into a request body. It gets the service from the repository
 * manager inherited from BaseModel and returns the service's Observable for the caller to
 * subscribe to. Gson and Application are set by field injection after construction.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.search.contract.HotSearchActivityContract;
import com.pelvivel.shengka.video.module.search.model.api.SearchService;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class HotSearchActivityModel extends BaseModel implements HotSearchActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HotSearchActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<HotSearchEntry>>> requestseeMoreSourceList(String moduleCode) {

        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("moduleCode", moduleCode);
        // Page size 30 and index 1 are fixed, so each call asks only for the first page, and
        // callers cannot page further.
        userLoginParams.put("pageCount", 30);
        userLoginParams.put("pageIndex", 1);

        // The service method runs when this method is called, and flatMap with an identity
        // function makes the result emit exactly what the service Observable emits.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class).
                requestseeMoreSourceList(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<List<HotSearchEntry>>>, ObservableSource<BaseResponse<List<HotSearchEntry>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<HotSearchEntry>>> apply(@NonNull Observable<BaseResponse<List<HotSearchEntry>>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }


}
