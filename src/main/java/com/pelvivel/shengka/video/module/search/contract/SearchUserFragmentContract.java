/*
 * Defines the user search fragment's view and model. The model fetches a page of label search
 * results, and sends a follow toggle for a user id, both as Observables of BaseResponse. The view
 * takes the results with a refresh flag, plus the state to show for a toggled row.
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
public  class SearchUserFragmentContract {
    public interface View extends IView {
        void setSearchByLabel(List<SearchResponseEntity> searchResponseEntities, boolean isRefresh);
        void attentionOrNot(int position, int attention);
    }

    public interface Model extends IModel {
        /**
         * The same four arguments as the result model's label search: search word, page, type and
         * totalSum.
         */
        Observable<BaseResponse<List<SearchResponseEntity>>> requestSearchByLabel(String searchWord, int page, int type, int totalSum);
        Observable<BaseResponse<Object>> attentionOrNot(String userId, int attention);

    }
}
