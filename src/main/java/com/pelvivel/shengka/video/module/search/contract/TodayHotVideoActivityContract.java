/*
 * Mirrors the hot search contract: a view that takes a list of HotSearchEntry, and a model that
 * returns it as an Observable of BaseResponse. The one difference is that the request takes a
 * single jsonParams string instead of a type.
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
public  class TodayHotVideoActivityContract {
    public interface View extends IView {
        void setMoreSourceList(List<HotSearchEntry> hotSearchList);
    }

    public interface Model extends IModel {
        Observable<BaseResponse<List<HotSearchEntry>>> requestseeMoreSourceList(String jsonParams);
    }
}
