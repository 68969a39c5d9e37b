/*
 * Loads pages of like notices from the model off the main thread and delivers each page, or null,
 * to the view on the main thread. Errors go first to the injected RxErrorHandler and are then
 * reported to the view as null, so a failed request still ends with a call to the view.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.module.message.bean.PraiseResponse;
import com.pelvivel.shengka.video.module.message.contract.PraiseActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Pages through the like notices.
 */
public class PraiseActivityPresenter extends BasePresenter<PraiseActivityContract.Model, PraiseActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    RequestManager mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PraiseActivityPresenter(PraiseActivityContract.Model model, PraiseActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of like notices (the view calls it getFansList). The view is answered on every
     * outcome, with null when the request fails.
     */
    public void getFansList(int page) {
        // The page number is passed to the model unchanged, and the model decides how it is
        // counted.
        mModel.getPraiseList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PraiseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(PraiseResponse response) {
                        if (mRootView != null) {
                            // A response that is not a success turns into null, so the view sees
                            // the same value for a server-side refusal as for a network error.
                            mRootView.setPraiseMessageList(response.isSuccess() ? response.getData() : null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so that the RxErrorHandler still handles the
                        // failure; only after that is the view told to show null.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setPraiseMessageList(null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers already made were given the handler object when they were built, so clearing
        // this field does not change them.
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
