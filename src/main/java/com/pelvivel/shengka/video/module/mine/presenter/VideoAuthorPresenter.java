/*
 * Loads an author's profile and sends follow requests, handing the results to VideoAuthorIView.
 * Here the server signals success with code "0" and reports errors through getMsg. Network
 * failures are only logged, so the user sees nothing on those.
 */
package com.pelvivel.shengka.video.module.mine.presenter;

import android.text.TextUtils;

import com.agile.frame.mvp.base.MvpBasePresenter;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.contractview.VideoAuthorIView;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

public class VideoAuthorPresenter extends MvpBasePresenter<VideoAuthorIView> {


    public VideoAuthorPresenter(VideoAuthorIView iview) {
        super(iview);
    }

    /**
     * Success needs code "0" plus data that is neither null nor a JSON null element; the data's
     * string form is then decoded as ShowUserInfo. A null response is ignored without a toast.
     */
    public void getUserInfo(String authorId){

        LwRequest.getUserInfo(authorId, new LwCallback<BaseResponse>() {

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "author error:" + message);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d(TAG, "author result:" + JsonUtils.encode(baseResponse));
                if (baseResponse != null) {
                    if (TextUtils.equals("0", baseResponse.getCode()) && baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
                        ShowUserInfo showUserInfo =  JsonUtils.decode(baseResponse.getData().toString(), ShowUserInfo.class);
                        if (showUserInfo != null) {
                            // The view may have detached while the request ran.
                            if(mIView != null){
                                mIView.onRefreshAuthorInfo(showUserInfo);
                            }
                        }

                    }else{
                        ToastUtils.showSmallToast(baseResponse.getMsg());
                    }

                }
            }
        });
    }

    /**
     * attentionType is passed through unchanged; on code "0" the view is told of success without
     * any response data being read.
     */
    public void followOrNot(long attentionPersonId, int attentionType){

        LwRequest.followOrNot(attentionPersonId, attentionType, new LwCallback<BaseResponse>() {

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "follow error:" + message);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d(TAG, "follow result:" + JsonUtils.encode(baseResponse));
                if (baseResponse != null) {
                    if (TextUtils.equals("0", baseResponse.getCode())) {
                        if(mIView != null){
                            mIView.onFollowSuccess();
                        }
                    }else{
                        ToastUtils.showSmallToast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

}
