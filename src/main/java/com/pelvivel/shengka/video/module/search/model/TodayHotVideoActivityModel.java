/*
 * Loads a list of hot-search entries for one module code through SearchService, using the
 * repository manager BaseModel holds. The request has fixed paging values and wraps the service
 * Observable in Observable.just before flattening it back, which leaves its emissions unchanged.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.search.contract.TodayHotVideoActivityContract;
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

public class TodayHotVideoActivityModel extends BaseModel implements TodayHotVideoActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TodayHotVideoActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Every call writes pageCount 30 and pageIndex 1, so callers cannot ask for other pages.
     * moduleCode is the only field that varies.
     */
    @Override
    public Observable<BaseResponse<List<HotSearchEntry>>> requestseeMoreSourceList(String moduleCode) {
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("moduleCode", moduleCode);
        userLoginParams.put("pageCount", 30);
        userLoginParams.put("pageIndex", 1);
        // The service lookup and request call run when this method is invoked. The inner
        // Observable is subscribed only when flatMap subscribes to it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class)
                .requestseeMoreSourceList(ParamUtils.createRequestBody(userLoginParams)))
                .flatMap(new Function<Observable<BaseResponse<List<HotSearchEntry>>>, ObservableSource<BaseResponse<List<HotSearchEntry>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<HotSearchEntry>>> apply(@NonNull Observable<BaseResponse<List<HotSearchEntry>>> listObservable) throws Exception {
                        return listObservable;
                    }
                });
    }
}
