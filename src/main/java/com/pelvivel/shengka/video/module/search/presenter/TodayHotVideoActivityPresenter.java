/*
 * Loads the "see more" list for a module code on a hot-video screen. The model call runs on the IO
 * scheduler, its results arrive on the Android main thread, and the subscription is bound to the
 * view's lifecycle. The loading indicator is hidden however the stream ends, and errors go to the
 * injected RxErrorHandler. The view receives the list only when the response is successful and its
 * data is not empty.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.search.contract.TodayHotVideoActivityContract;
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

/**
 * <pre>
 *   desc   ：热门视频
 * </pre>
 */

public class TodayHotVideoActivityPresenter extends BasePresenter<TodayHotVideoActivityContract.Model, TodayHotVideoActivityContract.View> {

    /**
     * Injected after the constructor runs, so seeMoreSourceList must not be called before
     * injection has finished.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public TodayHotVideoActivityPresenter(TodayHotVideoActivityContract.Model model, TodayHotVideoActivityContract.View rootView) {
        super(model, rootView);
    }

    public void seeMoreSourceList(String moduleCode) {
        mModel.requestseeMoreSourceList(moduleCode)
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
                        // A successful response whose data CollectionUtils reports as empty is
                        // dropped without telling the view, so the view keeps its current content.
                        if (listBaseResponse.isSuccess() && !CollectionUtils.isEmpty(listBaseResponse.getData())) {
                            // Checked before the view call, so a view reference that has been
                            // cleared is skipped rather than dereferenced.
                            if (mRootView == null) return;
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
