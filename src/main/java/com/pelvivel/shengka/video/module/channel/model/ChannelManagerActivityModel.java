/*
 * Issues the channel manager screen's network requests through the ChannnelService from the
 * inherited repository manager. Both methods call the service immediately and return its
 * Observable wrapped in Observable.just(...).flatMap with an identity function. Once subscribed,
 * subscribers see the service Observable's items and errors unchanged. The injected Gson and
 * Application fields are not read here.
 */
package com.pelvivel.shengka.video.module.channel.model;

import android.app.Application;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.base.BaseModel;
import com.pelvivel.shengka.video.module.channel.contract.ChannelManagerActivityContract;
import com.pelvivel.shengka.video.module.channel.model.api.ChannnelService;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelManagerBean;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class ChannelManagerActivityModel extends BaseModel implements ChannelManagerActivityContract.Model {

    /**
     * Set after construction by ChannelManagerActivityModel_MembersInjector.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChannelManagerActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ChannelManagerBean>> requestCategoryRecList() {
        // No parameters are sent with this request.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).requestCategoryRecList()).flatMap(new Function<Observable<BaseResponse<ChannelManagerBean>>, ObservableSource<BaseResponse<ChannelManagerBean>>>() {
            @Override
            public ObservableSource<BaseResponse<ChannelManagerBean>> apply(@NonNull Observable<BaseResponse<ChannelManagerBean>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> requestAddMyCategory(String categoryId) {
        // Unlike the parameter maps used by the other channel models, the category id goes to the
        // service method as a plain argument, not through ParamUtils.createRequestBody.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChannnelService.class).requestAddMyCategory(categoryId)).flatMap(new Function<Observable<BaseResponse<Object>>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(@NonNull Observable<BaseResponse<Object>> listObservable) throws Exception {
                return listObservable;
            }
        });
    }
}
