/*
 * Runs the channel page's three requests: the user's channel list, the featured video and up-user
 * row of one category, and recording a watched video. Each method takes an Observable from the
 * model, subscribes on the io scheduler, delivers on the main thread and ties the stream to the
 * view's lifecycle. Failures go through ErrorHandleSubscriber to the injected mErrorHandler, which
 * must be set before any request is made because every subscriber is built with it. The methods
 * share no state of their own, so they may be called in any order.
 */
package com.pelvivel.shengka.video.module.channel.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.channel.contract.ChannelFragmentContract;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelBean;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelTopVideo;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

// 频道页主持人：我的频道、置顶视频和UP主列表、观看记录
public class ChannelFragmentPersenter extends BasePresenter<ChannelFragmentContract.Model, ChannelFragmentContract.View> {
    /**
     * Filled in after the constructor returns, so it is still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Size of the up-user row asked for with the top video; only the first page is shown.
     */
    private static final int UP_LIST_PAGE_SIZE = 20;

    /**
     * The model and view given here are what the request methods later use as mModel and
     * mRootView.
     */
    @Inject
    public ChannelFragmentPersenter(ChannelFragmentContract.Model model, ChannelFragmentContract.View rootView) {
        super(model, rootView);
    }

    //我的频道列表
    public void requestMyCategoryList() {
        // No earlier request is cancelled, so two calls give two answers and the later arrival
        // sets the tabs.
        mModel.requestMyCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ChannelBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ChannelBean>> baseResponse) {
                        // A failed answer leaves the current tabs as they are; a missing list
                        // shows no tabs.
                        if (baseResponse.isSuccess() && mRootView != null) {
                            List<ChannelBean> list = baseResponse.getData();
                            mRootView.setChannel(list == null ? new ArrayList<ChannelBean>() : list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the error handler sees the failure; the view is not called and
                        // keeps its current tabs.
                        super.onError(t);
                    }
                });
    }

    //置顶视频和UP主列表
    public void requestTopMediaUpList(long categoryId) {
        // The model takes the page size before the page number.
        mModel.requestTopMediaUpList(categoryId, UP_LIST_PAGE_SIZE, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ChannelTopVideo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ChannelTopVideo> baseResponse) {
                        // A failed code, a missing body or a detached view all end here with
                        // nothing on screen changed.
                        if (!baseResponse.isSuccess() || baseResponse.getData() == null || mRootView == null) {
                            return;
                        }
                        ChannelTopVideo topVideo = baseResponse.getData();
                        // setTopMedia reads the video at once, so it is called only with one.
                        if (topVideo.getTopMedia() != null) {
                            mRootView.setTopMedia(topVideo.getTopMedia());
                        }
                        // The up-user row is set on every successful answer, even without a
                        // featured video, so a missing list becomes an empty row rather than
                        // keeping the previous category's users.
                        mRootView.setUpList(topVideo.getMediaUpList() == null ? new ArrayList<>() : topVideo.getMediaUpList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view is not told of a failed request, so the featured video and row
                        // stay as they were.
                        super.onError(t);
                    }
                });
    }

    //添加播放历史记录
    public void addWatchHistory(String videoId) {
        // The id goes to the model unchecked, and nothing on screen waits for or reflects the
        // result.
        mModel.requestAddWatchHistory(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // Nothing is shown for a watch record.
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed watch record reaches only the error handler; nothing is
                        // retried.
                        super.onError(t);
                    }
                });
    }
}
