/*
 * MVP contract for the home screen. The View receives video lists, voice lists, treasure box state
 * and coin results, and the Model exposes each server request as an RxJava Observable. The types
 * line up: SmallVideoResponse.data holds the same VideoCoverInfo elements that setVideoList takes,
 * and VoicesResponse.data is the List<VoiceBean> type that setVoiceList takes.
 */
package com.pelvivel.shengka.video.module.home.contract;

import android.app.Activity;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.base.http.response.TreasureBoxResponse;
import com.pelvivel.shengka.video.module.home.bean.SmallVideoListData;
import com.pelvivel.shengka.video.module.home.bean.SmallVideoResponse;
import com.pelvivel.shengka.video.module.home.bean.TreasureBox;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.home.bean.VoicesResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HomeFragmentContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void setVideoList(List<SmallVideoListData.VideoCoverInfo> list);

        void setVoiceList(List<VoiceBean> list);

        void setDisInterest();

        void setTreasureBox(TreasureBox treasureBox);

        void getCoinSuccess();

        /**
         * Takes the nested TreasureBoxResponse.TreasureBox type, not the bean TreasureBox that
         * setTreasureBox receives.
         */
        void setTreasureBoxConfig(TreasureBoxResponse.TreasureBox treasureBoxConfig);
    }

    //数据
    interface Model extends IModel {
        //首页视频列表
        Observable<SmallVideoResponse> getVideoList(int page, String verCode);

        //首页视频语聊列表
        Observable<VoicesResponse> getVoiceList(int page, String videoId, String userId);

        /**
         * Record ids here are long while TreasureBox.getRecordId returns int, so an id passed from
         * that bean is widened.
         */
        Observable<BaseResponse> getTreasureBoxOpen(long recordId);


        Observable<BaseResponse> getCoinByTreasureBox(long recordId);
        /**
         * Its response carries the nested TreasureBox type that View.setTreasureBoxConfig accepts.
         */
        Observable<TreasureBoxResponse> getTreasureBoxConfig();

        //增加观看记录
        Observable<BaseResponse> addWatchHistory(String videoId);

        //关注好友
        Observable<com.pelvivel.shengka.video.module.search.model.entity.BaseResponse<Object>> attentionFriends(String memberBeAttentionId, String orgType, String operationType);

        //关注或取关，二合一接口
        Observable<BaseResponse> attentionOrNotByVideo(long memberBeAttentionId, int operationType);

        //【动作】点赞 or 取消点赞
        Observable<BaseResponse> likeOrNotByVideo(String contentId, String isLike);

        //不感兴趣接口
        Observable<BaseResponse> disInterestByVideo(String videoId);

        //带选项不感兴趣
        Observable<BaseResponse> disInterestByVideo(String videoId, String uninterestedReason);


        //发布语聊
        Observable<BaseResponse> publishVoice(String videoId, String description, int describeTime, String userName);

    }
}
