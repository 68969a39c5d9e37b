/*
 * Wraps three SearchService requests: the list of search pages, a paged source list for a module,
 * and the rank list. Two of them take no arguments; the source-list request puts its four
 * arguments into a map that ParamUtils turns into a request body. All three obtain the service
 * from the repository manager inherited from BaseModel. Each returns the service's Observable,
 * wrapped so it emits the same items, for the caller to subscribe to.
 */
package com.pelvivel.shengka.video.module.search.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.jsbridge.ParamUtils;
import com.pelvivel.shengka.video.module.search.contract.SearchActivityContract;
import com.pelvivel.shengka.video.module.search.model.api.SearchService;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.RankList;
import com.pelvivel.shengka.video.module.search.model.entity.SearchPage;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchActivityModel extends BaseModel implements SearchActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<SearchPage>>> requestSearchPages() {

        // No parameters are sent; the service call happens now, and the identity flatMap forwards
        // its items and errors unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class).
                requestSearchPages()).flatMap(new Function<Observable<BaseResponse<List<SearchPage>>>, ObservableSource<BaseResponse<List<SearchPage>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<SearchPage>>> apply(@NonNull Observable<BaseResponse<List<SearchPage>>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<List<SourceListBean>>> requestSeeMoreSourceList(int meduleId, String moduleCode, int pageCount, int pageIndex) {

        // Paging values come from the caller and are put into the map with no range check. The key
        // string meduleId is written exactly as it appears, so renaming it changes the request.
        HashMap<String, Object> userLoginParams = new HashMap<>();
        userLoginParams.put("meduleId", meduleId);
        userLoginParams.put("moduleCode", moduleCode);
        userLoginParams.put("pageCount", pageCount);
        userLoginParams.put("pageIndex", pageIndex);

        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class).
               requestSeeMoreSourceList(ParamUtils.createRequestBody(userLoginParams))).flatMap(new Function<Observable<BaseResponse<List<SourceListBean>>>, ObservableSource<BaseResponse<List<SourceListBean>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<SourceListBean>>> apply(@NonNull Observable<BaseResponse<List<SourceListBean>>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<List<RankList>>> requestRankList() {

        // Same argument-free pattern as requestSearchPages, producing rank lists instead of search
        // pages.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SearchService.class).
                requestRankList()).flatMap(new Function<Observable<BaseResponse<List<RankList>>>, ObservableSource<BaseResponse<List<RankList>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<RankList>>> apply(@NonNull Observable<BaseResponse<List<RankList>>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }
}
