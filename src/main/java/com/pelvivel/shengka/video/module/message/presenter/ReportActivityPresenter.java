/*
 * Fetches the list of report reasons and sends a video report, both as requests run on the io
 * scheduler with results observed on the main thread. A result reaches the view only when the
 * response is a success and a view is present; otherwise nothing is called on the view. Failed
 * requests go only to the injected RxErrorHandler, since neither subscriber overrides onError.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.message.bean.ReportResponse;
import com.pelvivel.shengka.video.module.message.contract.ReportActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the report reasons from the server's dictionary and reports a video.
 */
public class ReportActivityPresenter extends BasePresenter<ReportActivityContract.Model, ReportActivityContract.View> {
    /** The dictionary code type of the report reasons. */
    private static final String REPORT_CODE_TYPE = "report_reason";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    RequestManager mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ReportActivityPresenter(ReportActivityContract.Model model, ReportActivityContract.View rootView) {
        super(model, rootView);
    }

    public void getReportList() {
        // The reason list is looked up by the fixed code type, so every call asks for the same
        // list.
        mModel.getReportList(REPORT_CODE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReportResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReportResponse response) {
                        // An unsuccessful response is dropped and the view receives no call for
                        // it.
                        if (response.isSuccess() && mRootView != null) {
                            mRootView.setReportReaonList(response.getData());
                        }
                    }
                });
    }

    /**
     * reasonIds are the picked reason ids joined by Utils.getFormatDotString.
     */
    public void reportVideo(String videoId, String reasonIds) {
        // videoId and reasonIds are passed on unchanged; nothing here checks that any reason was
        // picked.
        mModel.reportVideo(videoId, reasonIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // reportSuccess is the view's only signal from this request. A refused
                        // report or a failed request brings no call to the view, so any failure
                        // notice has to come from the RxErrorHandler.
                        if (response.isSuccess() && mRootView != null) {
                            mRootView.reportSuccess();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers already created hold their own reference to the handler, so clearing this
        // field leaves them unchanged.
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
