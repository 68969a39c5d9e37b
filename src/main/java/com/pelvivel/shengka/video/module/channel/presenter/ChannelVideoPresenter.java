/*
 * Backs a channel's video list screen: it loads pages of videos for a category and sends like,
 * follow and not-interested requests. Each request runs on the io scheduler, answers on the main
 * thread and is bound to the view's lifecycle, so answers stop once the view is gone. pageIndex is
 * the only state shared between calls: a first-page request resets it, and each successful list
 * answer advances it. Only list and like answers reach the view; follow and not-interested answers
 * are never passed to it.
 */
package com.pelvivel.shengka.video.module.channel.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.channel.contract.ChannelVideoFragmentContract;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

// 频道视频列表主持人
public class ChannelVideoPresenter extends BasePresenter<ChannelVideoFragmentContract.Model, ChannelVideoFragmentContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, which reports stream errors through it when
     * onError calls super.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Next page to request. It starts at 1, goes back to 1 for a first page and is raised only
     * after a successful answer, so a failed load-more asks for the same page again.
     */
    private int pageIndex = 1;

    @Inject
    public ChannelVideoPresenter(ChannelVideoFragmentContract.Model model, ChannelVideoFragmentContract.View rootView) {
        super(model, rootView);
    }

    //分类视频
    public void requestMediaListByCategoryId(final String categoryId, final int pageSize, final boolean isFirst) {
        // Example: after pages 1 and 2 load, pageIndex is 3; a refresh sets it to 1, and a
        // successful answer makes it 2.
        if (isFirst) {
            pageIndex = 1;
        }
        // The model takes the page size before the page number. Pages are counted, so no index id
        // (cursor) is sent.
        mModel.requestMediaListByCategoryId(categoryId, pageSize, pageIndex, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ChannelVideo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ChannelVideo>> baseResponse) {
                        // If the view is already detached, nothing is updated and pageIndex stays
                        // as it was, so the same page is asked for next time.
                        if (mRootView == null) {
                            return;
                        }
                        if (baseResponse.isSuccess()) {
                            // Raised before the view is updated, so a load-more started by
                            // setChannelVideo asks for the following page.
                            pageIndex++;
                            List<ChannelVideo> list = baseResponse.getData();
                            // A success with null data still advances the page, and the view gets
                            // an empty list instead of null; isFirst goes back with it unchanged.
                            mRootView.setChannelVideo(list == null ? new ArrayList<ChannelVideo>() : list, isFirst);
                        } else {
                            // A non-success code leaves pageIndex unchanged.
                            mRootView.setError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super hands the error to RxErrorHandler before the view gets setError.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setError();
                        }
                    }
                });
    }

    //点赞/取消点赞：likeState 0 点赞，1 取消
    public void requesetlikeOrNotByVideo(String videoId, final int likeState, final int position) {
        // The server is only told the video and likeState; position is kept here just to go back
        // to the view.
        mModel.requestLikeOrNot(videoId, likeState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // The view changes the heart and the count only after the server agrees.
                        if (baseResponse.isSuccess() && mRootView != null) {
                            mRootView.setLikeOrNotByVideo(likeState, position);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the error handler sees a failure; the view is not told, so its
                        // heart stays as it was.
                        super.onError(t);
                    }
                });
    }

    //关注/取消关注（界面已先行切换）
    public void attentionOrNot(String authorId, int attentionType) {
        // Neither the answer's code nor an error is passed to the view.
        mModel.requestAttentionOrNot(authorId, attentionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // The view flipped the follow flag when the request was sent.
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //不感兴趣（界面已先行移除）
    public void requestDisInterest(String videoId) {
        mModel.requestDisInterest(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // The view removed the row when the request was sent.
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The row stays removed even when this request fails; only the error
                        // handler sees the failure.
                        super.onError(t);
                    }
                });
    }
}
