/*
 * Loads HotSearchEntry items for the hot search screen. seeMoreSourceList sends the id string to
 * the model, runs the request on the IO scheduler and delivers on the main thread. It hides
 * loading when the stream ends, binds to the view lifecycle, and hands non-empty data to
 * setMoreSourceList. Errors are reported through the injected RxErrorHandler.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.search.contract.HotSearchActivityContract;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;
import com.pelvivel.shengka.video.utils.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HotSearchActivityPresenter extends BasePresenter<HotSearchActivityContract.Model, HotSearchActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public HotSearchActivityPresenter(HotSearchActivityContract.Model model, HotSearchActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The argument reaches the model unchanged, with no null or empty check here.
     */
    public void seeMoreSourceList(String contentSubCategoryIds) {
        mModel.requestseeMoreSourceList(contentSubCategoryIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<HotSearchEntry>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<HotSearchEntry>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // If CollectionUtils reports the data empty or the view is null, this
                            // returns early and the view keeps what it showed. An unsuccessful
                            // response also changes nothing.
                            if (CollectionUtils.isEmpty(listBaseResponse.getData()) || mRootView == null) {
                                return;
                            }
                            mRootView.setMoreSourceList(listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
