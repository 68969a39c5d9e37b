/*
 * Runs the user search and the follow/unfollow request for a search-results screen. Each model
 * call runs on the IO scheduler, its result arrives on the Android main thread, and the
 * subscription is bound to the view's lifecycle through RxLifecycleUtils. requestSearchByLabel
 * keeps its own page counter in pageIndex: a pull resets it to 1 and each successful response
 * advances it, so later load-more calls ask for the next page. Both requests hand failures to the
 * injected RxErrorHandler through ErrorHandleSubscriber, and only successful responses reach the
 * view.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.search.contract.SearchUserFragmentContract;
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
 *   desc   ：用户搜索
 * </pre>
 */

public class SearchUserFragmentPresenter extends BasePresenter<SearchUserFragmentContract.Model, SearchUserFragmentContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs. Both requests pass it to their subscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    private final int LABEL = 2;    // 用户
    /**
     * The page to send with the next search. A pull sets it to 1 and each successful response adds
     * one: a pull asks for page 1, and two load-mores after it ask for pages 2 and 3.
     */
    private int pageIndex = 1;

    @Inject
    public SearchUserFragmentPresenter(SearchUserFragmentContract.Model model, SearchUserFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 搜索用户
     *
     * @param keyWord 关键字
     */
    public void requestSearchByLabel(String keyWord, int pageNum, final boolean isPull) {
        // The reset happens before the request is built, so a pull always asks for page 1.
        if (isPull) {
            pageIndex = 1;
        }

        // The caller's pageNum and the internal pageIndex both go to the model, along with the
        // fixed label.
        mModel.requestSearchByLabel(keyWord, LABEL, pageNum, pageIndex)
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

                        // An exception thrown while handling the response, including one thrown by
                        // the view, is printed here and does not reach onError.
                        try {
                            if (listBaseResponse.isSuccess()) {
                                // The counter only moves on success, so a page that failed, or
                                // came back unsuccessful, is asked for again on the next call.
                                pageIndex++;    //页码自增
                                // isPull lets the view tell a fresh result set from a page that
                                // should be appended.
                                mRootView.setSearchByLabel(listBaseResponse.getData(), isPull);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * On success the view gets back the same attentionType and list position, so it can update
     * that row. An unsuccessful response leaves the view unchanged.
     */
    public void attentionOrNot(String audioId, final int attentionType, final int position) {
        mModel.attentionOrNot(audioId, attentionType)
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
