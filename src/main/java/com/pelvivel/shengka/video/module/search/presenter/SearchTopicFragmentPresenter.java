/*
 * Presenter that loads label search results page by page for a fragment, using the search result
 * model. requestSearchByLabel runs the request on the io scheduler, delivers on the main thread
 * and binds it to the view's lifecycle. It tracks the next page to request in pageIndex.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;
import com.pelvivel.shengka.video.module.search.contract.SearchTopicFragmentContract;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchTopicFragmentPresenter extends BasePresenter<SearchResultActivityContract.Model, SearchTopicFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Sent as the second argument of every requestSearchByLabel call to the model.
     */
    private final int LABEL = 3;
    /**
     * Starts at 1, is reset to 1 by a pull request and rises by 1 after each successful response.
     * Example: a pull loads page 1 and leaves 2; the next non-pull call loads page 2 and leaves 3.
     */
    private int pageIndex = 1;  //标签搜索接口获取数据的分页

    @Inject
    public SearchTopicFragmentPresenter(SearchResultActivityContract.Model model, SearchTopicFragmentContract.View rootView) {
        super(model, rootView);
    }

    public void requestSearchByLabel(String keyWord, int pageCount, boolean isPull) {
        // The reset happens before the request is built, so a pull always asks for page 1.
        if (isPull) {
            pageIndex = 1;
        }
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
                        try {
                            // A non-success response leaves pageIndex unchanged and calls no view
                            // method, so the next call repeats the same page.
                            if (listBaseResponse.isSuccess()) {
                                pageIndex = pageIndex +1;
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

}
