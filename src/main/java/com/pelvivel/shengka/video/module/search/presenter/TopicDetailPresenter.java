package com.pelvivel.shengka.video.module.search.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.search.contract.TopicDetailActivityContract;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.module.search.model.entity.TopicItem;
import com.pelvivel.shengka.video.module.search.model.entity.TopicVideoListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <pre>
 *   desc   ：话题详情
 * </pre>
 */
public class TopicDetailPresenter extends BasePresenter<TopicDetailActivityContract.Model, TopicDetailActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Next page of the topic's videos. The topic info carries the first page, so it starts at 2
     * after each info load.
     */
    private int pageIndex = 2;

    @Inject
    public TopicDetailPresenter(TopicDetailActivityContract.Model model, TopicDetailActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Topic info with its first page of videos. The video list goes first: it creates the adapter
     * the info header is added to.
     */
    public void requestTopicInfo(String sourceId) {
        mModel.requestTopicInfo(sourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TopicItem>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TopicItem> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            pageIndex = 2;
                            mRootView.setTopicgetVideoList(response.getData().getVideoList());
                            mRootView.setTopicInfo(response.getData().getTopicInfo());
                        }
                    }
                });
    }

    public void requestTopicVideoList(String sourceId, int pageCount) {
        mModel.requestTopicVideoList(sourceId, pageIndex, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TopicVideoListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TopicVideoListEntity>> response) {
                        if (response.isSuccess()) {
                            pageIndex++;
                            mRootView.addTopicgetVideoList(response.getData());
                        }
                    }
                });
    }

    /**
     * Collects the topic, or uncollects it when attentionFlag (the current state) is 1. On success
     * the view gets the state that was sent: 1 means the topic is now not collected.
     */
    public void requestSubscripTopic(String topicId, final int attentionFlag) {
        mModel.requestSubscripTopic(topicId, attentionFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            mRootView.setSubscripTopic(attentionFlag);
                        }
                    }
                });
    }
}
