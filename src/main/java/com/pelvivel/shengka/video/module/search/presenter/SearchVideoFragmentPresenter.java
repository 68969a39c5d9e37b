/*
 * Drives the video search results: it pages through keyword search results and toggles likes on
 * them. Each request runs through the model's Observable on the io scheduler and is delivered on
 * the main thread. Responses are bound to the view's lifecycle, so they stop once the view is
 * gone, and errors go to the injected RxErrorHandler. pageIndex is the only state kept between
 * calls.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.search.contract.SearchVideoFragmentContract;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <pre>
 *   desc   ：视频搜索
 * </pre>
 */
public class SearchVideoFragmentPresenter extends BasePresenter<SearchVideoFragmentContract.Model, SearchVideoFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * This is sent as the search label, so the model asks for video results only.
     */
    private final int LABEL = 1;    // 视频
    /**
     * Next page to request: reset to 1 on pull, raised after each successful page.
     */
    private int pageIndex = 1;

    @Inject
    public SearchVideoFragmentPresenter(SearchVideoFragmentContract.Model model, SearchVideoFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 搜索视频
     *
     * @param keyWord 关键字
     */
    public void requestSearchByLabel(String keyWord, int pageCount, final boolean isPull) {
        if (isPull) {
            pageIndex = 1;
        }
        // pageIndex is read when the request is built, so two loads started before a reply both
        // ask for the same page.
        mModel.requestSearchByLabel(keyWord, LABEL, pageCount, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SearchResponseEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SearchResponseEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // The index is raised only on success. After page 1 of a pull
                            // succeeds, the next load asks for page 2. A failed call, or a reply
                            // whose code is not "0", leaves the index unchanged, so the same page
                            // is asked for again.
                            pageIndex++;
                            mRootView.setSearchByLabel(listBaseResponse.getData(), isPull);
                        }
                    }
                });
    }

    /**
     * Likes the video, or takes the like back when the current flag is 1 (liked). The flag is sent
     * as the like state; on success the row gets the opposite flag.
     */
    public void requesetlikeOrNotByVideo(String videoId, final int attentionFlag, final int position) {
        // Unlike the search, this hides no loading view, and a failed or non-"0" reply leaves the
        // row unchanged.
        mModel.requestLikeOrNot(videoId, attentionFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.setlikeOrNot(attentionFlag == 1 ? 0 : 1, position);
                        }
                    }
                });
    }
}
