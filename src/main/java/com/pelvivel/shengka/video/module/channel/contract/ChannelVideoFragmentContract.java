/*
 * Pairs view and model for one category's video feed. The model covers paged loading by category
 * id and media type, like toggling, follow toggling and marking a video as not of interest, each
 * returning an Observable of BaseResponse. Model calls take string ids, while view callbacks
 * identify a video by its list position.
 */
package com.pelvivel.shengka.video.module.channel.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public class ChannelVideoFragmentContract {
    public interface View extends IView {
        /**
         * Receives one page of videos plus a flag that the presenter supplies alongside the list.
         */
        void setChannelVideo(List<ChannelVideo> mentionVideo,boolean hasOnne);

        /**
         * Takes no argument, so no failure detail reaches the view.
         */
        void setError();

        /**
         * Reports a like change for the item at position with its new like value, instead of
         * reloading the list.
         */
        void setLikeOrNotByVideo(int position, int like);
    }

    public interface Model extends IModel {

        /**
         * 分类视频
         */
        Observable<BaseResponse<List<ChannelVideo>>> requestMediaListByCategoryId(String categoryId, int pageIndex, int pageSize, String mediaType);


        /**
         * 点赞取消点赞
         */
        Observable<BaseResponse<Object>> requestLikeOrNot(String id, int status);

        /**
         * 关注或者取消关注
         */
        Observable<BaseResponse<Object>> requestAttentionOrNot(String id, int status);


        /**
         * 不感兴趣
         */
        Observable<BaseResponse<Object>> requestDisInterest(String id);
    }
}
