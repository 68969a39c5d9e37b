/*
 * Defines the popular rank screen's view and model. The model supplies a ranking list and a follow
 * toggle for a user id, each as an Observable of BaseResponse. The view receives the list, and the
 * outcome of a toggle for one row.
 */
package com.pelvivel.shengka.video.module.search.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 提供View和Model页面条约接口
 * <p>
 * ================================================
 */
public  class PopularRankActivityContract {
    public interface View extends IView {
        void setPopularRank(List<PopularRankEntity> popularRankList);

        /**
         * position names the row to update and attentionOrNot is the int state to show for it, so
         * the view can refresh that one row instead of the whole list.
         */
        void attentionOrNot(int position, int attentionOrNot);
    }

    public interface Model extends IModel {
        Observable<BaseResponse<List<PopularRankEntity>>> requestseePopularRankInfo(String jsonParams, String type);
        Observable<BaseResponse<Object>> attentionOrNot(String userId, int attention);
    }
}
