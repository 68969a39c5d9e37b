/*
 * Serves the popular rank screen with two requests, each run on the IO scheduler, delivered on the
 * main thread and bound to the view lifecycle. seeMoreSourceList fetches PopularRankEntity items
 * for a source id and topic tag, hides loading when done, and passes the data to setPopularRank.
 * attentionOrNot sends a follow change and, on success, reports the type and list position back to
 * the view.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.search.contract.PopularRankActivityContract;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PopularRankActivityPresenter extends BasePresenter<PopularRankActivityContract.Model, PopularRankActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PopularRankActivityPresenter(PopularRankActivityContract.Model model, PopularRankActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * topicTag is taken as a String here, while the entity classes hold it as an int, so it must
     * be converted before this call.
     */
    public void seeMoreSourceList(String sourceId,String topicTag) {
        mModel.requestseePopularRankInfo(sourceId,topicTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PopularRankEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PopularRankEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // The data is passed on without an empty or null check, so the view
                            // gets whatever getData returns, null included.
                            mRootView.setPopularRank(listBaseResponse.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * position is never sent to the model; it is kept in the closure so the view can update that
     * entry on success. No doFinally is attached, so this request does not hide loading.
     */
    public void attentionOrNot(String sourceId,int attentionType,int position) {
        mModel.attentionOrNot(sourceId,attentionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.attentionOrNot(attentionType,position);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
