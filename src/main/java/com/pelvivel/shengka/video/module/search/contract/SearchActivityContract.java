/*
 * Defines the search page's view and model. The model offers three requests: page sections, a rank
 * list, and a paged list of SourceListBean, each an Observable of BaseResponse wrapping a list.
 * The view has a setter for each kind of data, plus a hook for a failed load-more.
 */
package com.pelvivel.shengka.video.module.search.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.RankList;
import com.pelvivel.shengka.video.module.search.model.entity.SearchPage;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 提供View和Model页面条约接口
 * <p>
 * ================================================
 */
public  class SearchActivityContract {
    public interface View extends IView {
        void setLoadMoreError();
        /**
         * These three SearchPage setters each take one SearchPage, while requestSearchPages yields
         * a list of them, so a caller must pick the entry for each section.
         */
        void setHotSearch(SearchPage searchPage);
        void setFindWonder(SearchPage searchPage);
        void setFindWonderData(List<SourceListBean> findWonders);
        void setHotestVideo(SearchPage searchPage);
        void setPopularRank(List<RankList> rankList);
    }

    public interface Model extends IModel {
        Observable<BaseResponse<List<SearchPage>>> requestSearchPages();
        Observable<BaseResponse<List<RankList>>> requestRankList();
        /**
         * page and pageSize drive the load-more paging that setLoadMoreError reports on when a
         * request fails.
         */
        Observable<BaseResponse<List<SourceListBean>>> requestSeeMoreSourceList(int searchType, String moduleType, int page, int pageSize);

    }
}
