/*
 * Pairs the view and model interfaces for the channel screen. The model loads the user's category
 * list, loads the pinned video and uploader list for one category page, and records watch history,
 * each as an RxJava Observable of a typed BaseResponse. DaggerChannelFragmentComponent builds the
 * presenter with both, and results go back to the screen through the three view setters.
 */
package com.pelvivel.shengka.video.module.channel.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelBean;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelTopVideo;
import com.pelvivel.shengka.video.module.channel.model.bean.TopMediaBean;
import com.pelvivel.shengka.video.module.channel.model.bean.UpListBean;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public class ChannelFragmentContract {
    public interface View extends IView {
        void setChannel(List<ChannelBean> channelBeans);

        void setUpList(List<UpListBean> mediaUpList);

        /**
         * Takes a TopMediaBean, a different type from the ChannelTopVideo that
         * requestTopMediaUpList returns.
         */
        void setTopMedia(TopMediaBean topMedia);
    }

    public interface Model extends IModel {

        /**
         * 我的分类列表
         */
        Observable<BaseResponse<List<ChannelBean>>> requestMyCategoryList();

        /**
         * 置顶视频和UP主列表
         */
        Observable<BaseResponse<ChannelTopVideo>> requestTopMediaUpList(long categoryId, int pageIndex, int pageSize);

        /**
         * 添加播放历史记录
         */
        Observable<BaseResponse<Object>> requestAddWatchHistory(String id);
    }
}
