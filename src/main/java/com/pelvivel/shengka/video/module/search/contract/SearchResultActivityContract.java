/*
 * Defines a model that fetches one page of label search results as an Observable of BaseResponse,
 * with an empty view interface. The topic search fragment's component builds this model for its
 * presenter.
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
public  class SearchResultActivityContract {
    public interface View extends IView {
    }

    public interface Model extends IModel {
        Observable<BaseResponse<List<SearchResponseEntity>>> requestSearchByLabel(String searchWord, int page, int type, int totalSum);

    }
}
