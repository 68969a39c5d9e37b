/*
 * MVP contract for the publish-video screen. The Model fetches topic configuration and publishes
 * media as Observables of BaseResponse, and the View receives each result through its own
 * callback.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.contract;

import android.app.Activity;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.home.bean.MediaBean;

import io.reactivex.Observable;

public interface PublishVideoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives the response of a publish request.
         */
        void publishMediaSuc(BaseResponse baseResponse);
        void listConfig(BaseResponse baseResponse);
        /**
         * Exposes the hosting Activity to callers that hold only the view interface.
         */
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes a MediaBean, while the service endpoint takes a raw RequestBody.
         */
        Observable<BaseResponse> publishMedia (MediaBean jsonBody);
        Observable<BaseResponse> listConfig ();
    }
}
