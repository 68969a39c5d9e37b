/*
 * Pairs a view callback that receives a list of HotSearchEntry items with a model request that
 * returns that list, wrapped in BaseResponse, as an RxJava Observable.
 */
package com.pelvivel.shengka.video.module.search.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 提供View和Model页面条约接口
 * <p>
 * ================================================
 */
public  class HotSearchActivityContract {
    public interface View extends IView {
        void setMoreSourceList(List<HotSearchEntry> hotSearchList);
    }

    public interface Model extends IModel {
        /**
         * The single type string is the only input that selects what the request returns.
         */
        Observable<BaseResponse<List<HotSearchEntry>>> requestseeMoreSourceList(String type);
    }
}
