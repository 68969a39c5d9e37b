/*
 * Asks the contract model for pages of comment notices and for deletions, and hands the results to
 * the view. Each request runs on the io scheduler and returns on the main thread, bound to the
 * view's lifecycle. Failures go first to the injected RxErrorHandler. Each subscriber is built
 * with whatever mErrorHandler holds when the call is made, so field injection has to be done
 * before a request starts. onDestroy lets the base class tear down first and then drops the four
 * injected fields.
 */
package com.pelvivel.shengka.video.module.message.presenter;

import android.app.Application;

import com.agile.frame.integration.AppManager;
import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.bumptech.glide.RequestManager;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.message.bean.CommentResponse;
import com.pelvivel.shengka.video.module.message.contract.CommentActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Pages through the comment and @ notices and deletes the picked ones.
 */
public class CommentActivityPresenter extends BasePresenter<CommentActivityContract.Model, CommentActivityContract.View> {
    /**
     * Package-private so CommentActivityPresenter_MembersInjector can assign it after the
     * constructor has run.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    RequestManager mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CommentActivityPresenter(CommentActivityContract.Model model, CommentActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view is answered on every outcome (null when the request fails), so its refresh and
     * load-more spinners always stop.
     */
    public void getCommentList(int page) {
        // page is passed to the model unchanged. Callbacks are moved to the main thread because
        // they touch the view.
        mModel.getCommentList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CommentResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CommentResponse response) {
                        if (mRootView != null) {
                            // An unsuccessful response is sent as null, the same value a failed
                            // request sends, so the view cannot tell the two apart.
                            mRootView.setCommentMessageList(response.isSuccess() ? response.getData() : null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the throwable first, and only then is the view
                        // answered.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setCommentMessageList(null);
                        }
                    }
                });
    }

    /**
     * ids are the notice ids joined by Utils.getFormatDotString. The view hears of a deletion the
     * server accepted; a refused one or a failure is left to the error handler.
     */
    public void delelteComments(String ids) {
        // ids goes to the model as given; an empty string is not checked here.
        mModel.deleteComments(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess() && mRootView != null) {
                            mRootView.setDeleteCommentSuccess();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the base teardown still runs with these fields in
        // place.
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
