/*
 * Pairs a view and a model for reporting a video. The model fetches the report reasons for a video
 * id and submits a report with a chosen reason id, both as Observables. The view receives the
 * reason list and a success callback.
 */
package com.pelvivel.shengka.video.module.message.contract;

import android.app.Activity;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.message.bean.ReportReason;
import com.pelvivel.shengka.video.module.message.bean.ReportResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ReportActivityContract {


    interface View extends IView {

        Activity getActivity();

        void setReportReaonList(List<ReportReason> reasonList);

        void reportSuccess();
    }

    interface Model extends IModel {

        Observable<ReportResponse> getReportList(String videoId);

        Observable<BaseResponse> reportVideo(String videoId, String reasonId);

    }

}
