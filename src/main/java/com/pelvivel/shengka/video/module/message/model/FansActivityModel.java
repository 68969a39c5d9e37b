/*
 * Loads fan lists through MessageService and returns each request as an RxJava Observable for the
 * fans screen's contract. getFansList passes paging as plain arguments with a page size of 12.
 * getOtherFansList instead encodes a map with JsonUtils and sends it as a JSON request body. Gson
 * and Application arrive by field injection after construction and are set to null in onDestroy.
 */
package com.pelvivel.shengka.video.module.message.model;

import android.app.Application;

import com.agile.frame.di.scope.ActivityScope;
import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.MessageService;
import com.pelvivel.shengka.video.module.message.bean.FansResponse;
import com.pelvivel.shengka.video.module.message.contract.FansActivityContract;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class FansActivityModel extends BaseModel implements FansActivityContract.Model {


    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FansActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * After super.onDestroy the injected fields are nulled, so nothing may read mGson or
     * mApplication once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends pageIndex with a fixed page size of 12. flatMap returns the wrapped Observable, so
     * subscribers get the FansResponse emissions directly.
     */
    @Override
    public Observable<FansResponse> getFansList(int pageIndex) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageService.class)
                .getFansList(pageIndex, 12))
                .flatMap(new Function<Observable<FansResponse>, ObservableSource<FansResponse>>() {
                    @Override
                    public ObservableSource<FansResponse> apply(
                            Observable<FansResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }

    /**
     * For userId 42 and pageIndex 2, the body encodes userId 42, userLabel 1, pageCount 10 and
     * pageIndex 2. That is 10 per page here against 12 in getFansList, so the same pageIndex
     * covers a different span in the two lists.
     */
    @Override
    public Observable<BaseResponse> getOtherFansList(long userId, int pageIndex) {
        HashMap<String, Object> bodyStr = new HashMap<>();
        bodyStr.put("userId", userId);
        // userLabel is always sent as 1, and callers have no way to change it.
        bodyStr.put("userLabel", 1);
        bodyStr.put("pageCount", 10);
        bodyStr.put("pageIndex", pageIndex);
        // The map is encoded to a JSON string and sent with a UTF-8 JSON media type. The service
        // Observable is created here, before anyone subscribes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                JsonUtils.encode(bodyStr));

        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageService.class)
                .otherAttentionFansList(body))
                .flatMap(new Function<Observable<BaseResponse>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(
                            Observable<BaseResponse> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }
}
