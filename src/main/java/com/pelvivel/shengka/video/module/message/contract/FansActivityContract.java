/*
 * Pairs a view and a model for fan lists. The model requests a page of the current list by page
 * index, or another user's list by user id and page, both as Observables. The view accepts either
 * a FansMessage list or a FollowFriendData list.
 */
package com.pelvivel.shengka.video.module.message.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.message.bean.FansMessage;
import com.pelvivel.shengka.video.module.message.bean.FansResponse;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;

import io.reactivex.Observable;

import java.util.List;

public interface FansActivityContract {

    interface View extends IView {


        void setFansList(List<FansMessage> fansMessageList);

        void setOtherFansList(List<FollowFriendData> userInfoList);
    }

    interface Model extends IModel {

        Observable<FansResponse> getFansList(int pageIndex);

        Observable<BaseResponse> getOtherFansList(long userId, int page);

    }

}
