/*
 * Pairs view and model for the voice comment list. The model handles paged voice loading for an
 * id, deleting, liking, following, and publishing a recorded voice from its url, model, length and
 * text. View callbacks identify rows by position while model calls take string ids, so the caller
 * must keep both for a row.
 */
package com.pelvivel.shengka.video.module.channel.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public class CommentContract {
    public interface View extends IView {
        void setContentVoiceInfo(List<VoiceBean> data);

        void delVoice(int position);

        /**
         * Like state for the row at position, with its new value.
         */
        void thumbsUpVoice(int position,int like);

        void attentionOrNot(int position,int status);

    }

    /**
     * The two follow calls differ: attentionOrNot takes the target id and an int status, while
     * attentionFriends also takes a userId and passes the status as a String.
     */
    public interface Model extends IModel {
        /**
         * 语音列表
         */
        Observable<BaseResponse<List<VoiceBean>>> getVoiceList(int pageIndex, int pageSize, String id);


        /**
         * 删除语音
         */
        Observable<BaseResponse<Object>> delVoice(String id);

        /**
         * 点赞取消点赞
         */
        Observable<BaseResponse<Object>> thumbsUpVoice(String id, int status);


        /**
         * 关注或者取消关注
         */
        Observable<BaseResponse<Object>> attentionOrNot(String attentionUserId, int status);


        /**
         * 发布语音
         */
        Observable<BaseResponse<Object>> publishVoice(String url, String contentModel, int voiceLong, String text);


        /**
         * 关注或者取消关注
         */
        Observable<BaseResponse<Object>> attentionFriends(String attentionUserId, String userId, String status);

    }
}
