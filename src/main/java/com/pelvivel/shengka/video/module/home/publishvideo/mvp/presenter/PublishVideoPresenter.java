/*
 * Runs the publish page's requests and hands their answers to its view. Each call goes through
 * bind, which runs the request on the io scheduler, delivers on the main thread and ties the
 * stream to the view's lifecycle. Errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.mvp.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.home.bean.MediaBean;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.contract.PublishVideoContract;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the publish page. Answers reach the view on the main thread while it lives.
 */
public class PublishVideoPresenter extends BasePresenter<PublishVideoContract.Model, PublishVideoContract.View> {

    /**
     * This field must be set before any request method runs, because every subscriber is
     * constructed with it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PublishVideoPresenter(PublishVideoContract.Model model, PublishVideoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only a successful answer fills the topic list.
     */
    public void listConfig() {
        bind(mModel.listConfig())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // mRootView is checked because the view may already be gone. An answer
                        // that reports success but carries no data is also dropped, and the view
                        // is not called at all.
                        if (mRootView != null && response.isSuccess() && response.getData() != null) {
                            mRootView.listConfig(response);
                        }
                    }
                });
    }

    /**
     * The view gets the answer, or null when the request failed.
     */
    public void publishMedia(MediaBean mediaBean) {
        bind(mModel.publishMedia(mediaBean))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (mRootView != null) {
                            // Any answer that arrives, whether successful or not, is passed on
                            // unchanged, so the view must inspect it itself.
                            mRootView.publishMediaSuc(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared handler report the error first; the view
                        // is then told through a null answer.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.publishMediaSuc(null);
                        }
                    }
                });
    }

    private <T> Observable<T> bind(Observable<T> observable) {
        // subscribeOn keeps the HTTP call off the main thread, and observeOn brings the result
        // back to it so the view can be updated.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<T>bindToLifecycle(mRootView));
    }
}
