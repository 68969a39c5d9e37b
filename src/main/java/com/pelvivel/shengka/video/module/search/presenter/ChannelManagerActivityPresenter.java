/*
 * Drives the channel management screen. Each method takes an Observable from the model, delivers
 * results on the Android main thread, and hides loading when the stream ends either way. It also
 * binds the subscription to the view lifecycle. Loading the list passes getMyCategory and
 * getWillAddCategory of the response data to setChannelList. Adding a category calls back() on
 * success and on error.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.agile.frame.utils.ToastUtils;
import com.pelvivel.shengka.video.module.channel.contract.ChannelManagerActivityContract;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelManagerBean;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ChannelManagerActivityPresenter extends BasePresenter<ChannelManagerActivityContract.Model, ChannelManagerActivityContract.View> {
    /**
     * Set by the members injector after construction, so it stays null until that has run.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ChannelManagerActivityPresenter(ChannelManagerActivityContract.Model model, ChannelManagerActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 分类列表
     */
    public void requestCategoryRecList() {
        // No subscribeOn is applied, so the upstream work runs on whatever thread the model's
        // Observable uses; only delivery moves to the main thread.
        mModel.requestCategoryRecList()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ChannelManagerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ChannelManagerBean> listBaseResponse) {
                        try {
                            // Both checks guard the getter calls, so an unsuccessful or data-less
                            // response leaves the view unchanged, and any exception inside is only
                            // printed.
                            if (listBaseResponse.isSuccess() && listBaseResponse.getData() != null) {
                                mRootView.setChannelList(listBaseResponse.getData().getMyCategory(),listBaseResponse.getData().getWillAddCategory());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the error to RxErrorHandler first, then shows a long toast.
                        super.onError(t);
                        ToastUtils.setToastStrLong("333");
                    }
                });
    }

    /**
     *  添加频道请求
     * @param categoryId
     */
    public void requestAddMyCategory(String categoryId){
        mModel.requestAddMyCategory(categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> listBaseResponse) {
                        try {
                            // Only a successful response closes the screen here, and the null
                            // check skips back() when the view reference is null.
                            if (listBaseResponse.isSuccess()) {
                                if(mRootView != null){
                                    mRootView.back();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This handler does not call super.onError, so the error never reaches
                        // RxErrorHandler. The user sees a toast and the screen closes anyway.
                        ToastUtils.setToastStrLong("频道修改失败，请检查网络");
                        mRootView.back();
                    }
                });
    }
}
