/*
 * Presenter for the search screen. It asks the model for the search page modules, the popular rank
 * list and further pages of the find-wonder list, then pushes each result to the view on the main
 * thread. Each request runs on the io scheduler, is bound to the view's lifecycle and reports
 * failures through the injected RxErrorHandler. requestSearchPages and requestSeeMoreSourceList
 * share pageIndex: a successful page load resets it to 1 and each successful see-more load raises
 * it, so see-more calls should follow a page load.
 */
package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.search.contract.SearchActivityContract;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.RankList;
import com.pelvivel.shengka.video.module.search.model.entity.SearchPage;
import com.pelvivel.shengka.video.module.search.model.entity.SourceListBean;
import com.pelvivel.shengka.video.utils.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchActivityPresenter extends BasePresenter<SearchActivityContract.Model, SearchActivityContract.View> {
    /**
     * Set after construction by the members injector or the factory, so it is still null inside
     * the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Module codes compared with SearchPage.getModuleCode() in requestSearchPages to choose which
     * view setter receives each item.
     */
    private final String HOT_SEARCH = "hot_search";     //热搜
    private final String POPULAR_RANK = "popular_rank";  //人气榜
    private final String HOTEST_VIDEO = "hotest_video"; //热门视频
    private final String FIND_WONDER = "find_wonder";   //发现惊喜

    /**
     * Page number sent with each see-more request. A successful requestSearchPages resets it to 1,
     * and each successful see-more response raises it by 1. Example: after a page load, two
     * see-more calls request pages 1 and 2 and leave it at 3.
     */
    private int pageIndex = 1;  //发现惊喜接口获取数据的分页

    @Inject
    public SearchActivityPresenter(SearchActivityContract.Model model, SearchActivityContract.View rootView) {
        super(model, rootView);
    }

    public void requestSearchPages(){
        mModel.requestSearchPages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SearchPage>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SearchPage>> listBaseResponse) {
                        try {
                            // A non-success response changes nothing, not even pageIndex.
                            if (listBaseResponse.isSuccess()) {
                                pageIndex = 1;
                                List<SearchPage> data = listBaseResponse.getData();
                                // Each item goes to at most one view setter, chosen by its module
                                // code. Codes that match no case fall to default and are ignored.
                                if (!CollectionUtils.isEmpty(data)) {
                                    for (SearchPage item : data) {
                                        String moduleCode = item.getModuleCode();
                                        switch (moduleCode) {
                                            case HOT_SEARCH:
                                                mRootView.setHotSearch(item);
                                                break;
                                            case POPULAR_RANK:
                                                // 人气榜由 requestRankList 单独加载
                                                break;
                                            case HOTEST_VIDEO:
                                                mRootView.setHotestVideo(item);
                                                break;
                                            case FIND_WONDER:
                                                mRootView.setFindWonder(item);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the failure to the base subscriber, which was built with
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * Requests page pageIndex for the given module id and code, passes pageCount through to the
     * model, and sends the result to setFindWonderData.
     */
    public void requestSeeMoreSourceList(int meduleId, String moduleCode, int pageCount) {
        mModel.requestSeeMoreSourceList(meduleId, moduleCode, pageCount, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SourceListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SourceListBean>> listBaseResponse) {
                        try {
                            // On success the page counter advances before the view gets the data.
                            // Any other response tells the view that the load-more failed and
                            // leaves pageIndex unchanged, so the next call asks for the same page
                            // again.
                            if (listBaseResponse.isSuccess() && mRootView != null) {
                                pageIndex = pageIndex +1;
                                mRootView.setFindWonderData(listBaseResponse.getData());
                            } else {
                                mRootView.setLoadMoreError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Unlike the other requests, this failure is not passed to mErrorHandler; the
                    // view only gets setLoadMoreError, and pageIndex stays where it was.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.setLoadMoreError();
                    }
                });
    }

    /**
     * Fetches the popular rank list on its own. There is no doFinally in this chain, so this
     * request never calls hideLoading.
     */
    public void requestRankList() {
        mModel.requestRankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<RankList>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<RankList>> response) {
                        try {
                            // setPopularRank is only called with a non-empty list from a
                            // successful response.
                            if (response.isSuccess() && !CollectionUtils.isEmpty(response.getData()) && mRootView != null) {
                                mRootView.setPopularRank(response.getData());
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
