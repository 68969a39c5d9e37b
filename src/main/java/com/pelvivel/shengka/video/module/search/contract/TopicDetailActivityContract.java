/*
 * Defines the topic detail screen's view and model. The model fetches topic info, sends a
 * subscription toggle and pages the topic's video list, each as an Observable of BaseResponse. The
 * view receives the info, the subscription state, and video lists through separate set and add
 * callbacks.
 */
package com.pelvivel.shengka.video.module.search.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.TopicInfoEntity;
import com.pelvivel.shengka.video.module.search.model.entity.TopicItem;
import com.pelvivel.shengka.video.module.search.model.entity.TopicVideoListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 提供View和Model页面条约接口
 * <p>
 * ================================================
 */
public  class TopicDetailActivityContract {
    public interface View extends IView {
        void setTopicInfo(TopicInfoEntity topicInfoEntity);
        void setSubscripTopic( int isAttend);
        void setTopicgetVideoList(List<TopicVideoListEntity> videoList);
        void addTopicgetVideoList(List<TopicVideoListEntity> videoList);
    }

    public interface Model extends IModel {
        /**
         * The model yields a TopicItem, but the view setter takes a TopicInfoEntity, so the two
         * types differ across the presenter.
         */
        Observable<BaseResponse<TopicItem>> requestTopicInfo(String topicId);
        Observable<BaseResponse<Object>> requestSubscripTopic(String topicId,int Attend);
        /**
         * type and page select which slice of the topic's videos comes back, for either the set or
         * the add callback.
         */
        Observable<BaseResponse<List<TopicVideoListEntity>>> requestTopicVideoList(String topicId, int type, int page);
    }
}
