/*
 * MVP contract for the video detail screen. The View receives a VideoDetail and a voice list, and
 * the Model exposes detail lookup, follow toggle, like toggle, voice publish and voice list
 * requests as RxJava Observables. Four Model methods share their signatures with the home
 * contract's Model.
 */
package com.pelvivel.shengka.video.module.home.contract;

import android.app.Activity;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.home.bean.VideoDetail;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.home.bean.VoicesResponse;

import io.reactivex.Observable;

import java.util.List;

public interface VideoDetailActivityContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showVideoDetailInfo(VideoDetail data);

        /**
         * Takes the List<VoiceBean> type that VoicesResponse.data holds, the reply of the Model's
         * getVoiceList.
         */
        void setVoiceList(List<VoiceBean> list);
    }

    //数据
    interface Model extends IModel {
        //视频详情
        Observable<BaseResponse> getVideoDetail(String contentId);

        //关注或取关，二合一接口
        Observable<BaseResponse> attentionOrNotByVideo(long memberBeAttentionId, int operationType);

        //【动作】点赞 or 取消点赞
        Observable<BaseResponse> likeOrNotByVideo(String contentId, String isLike);

        //发布语聊
        Observable<BaseResponse> publishVoice(String videoId, String description, int describeTime, String userName);

        //首页视频语聊列表
        Observable<VoicesResponse> getVoiceList(int page, String videoId, String userId);

    }
}
