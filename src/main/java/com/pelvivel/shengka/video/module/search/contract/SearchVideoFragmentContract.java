/*
 * Defines the video search fragment's view and model, which match the user search ones except for
 * the toggle: here it is a like, sent by item id with an int status. Model calls return
 * Observables of BaseResponse. The view receives results with a refresh flag, and a status for one
 * row.
 */
package com.pelvivel.shengka.video.module.search.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 提供View和Model页面条约接口
 * <p>
 * ================================================
 */
public  class SearchVideoFragmentContract {
    public interface View extends IView {
        void setSearchByLabel(List<SearchResponseEntity> searchResponseEntities, boolean isRefresh);
        void setlikeOrNot(int position, int status);
    }

    public interface Model extends IModel {
        Observable<BaseResponse<List<SearchResponseEntity>>> requestSearchByLabel(String searchWord, int page, int type, int totalSum);
        Observable<BaseResponse<Object>> requestLikeOrNot(String id,int status);
    }
}
