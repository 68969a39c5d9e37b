/*
 * Drives the voice-comment screen. Each public method asks the model for one network call, runs it
 * on the IO scheduler, delivers the result on the Android main thread, ties the subscription to
 * the view's lifecycle and forwards a successful result to a view callback. Errors go to the
 * shared RxErrorHandler through ErrorHandleSubscriber, so mErrorHandler must be injected before
 * any method runs. The only state kept between calls is the voice-list page number, which
 * getVoiceList reads and advances; the other methods do not depend on each other.
 */
package com.pelvivel.shengka.video.module.channel.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.module.channel.contract.CommentContract;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

// 评论页面主持人
public class CommentPersenter extends BasePresenter<CommentContract.Model, CommentContract.View> {
    /**
     * Set by field injection after the constructor returns. It is therefore null inside the
     * constructor and in any presenter built without the members injector.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CommentPersenter(CommentContract.Model model, CommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Page numbers start at 1, and every getVoiceList call sends the current value. A page that
     * returns voices moves it on to the next one.
     */
    private int pageIndex = 1;

    //获取语音列表
    public void getVoiceList(String videoId, int pageSize) {
        // Sends the page number as it stands at call time, so two calls made before the first
        // reply both ask for the same page. Nothing in this class sets pageIndex back to 1.
        mModel.getVoiceList(pageIndex, pageSize, videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VoiceBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<VoiceBean>> baseResponse) {
                        // An exception thrown in this block, including one from the view callback,
                        // is printed and swallowed rather than sent to onError.
                        try {
                            // Only a successful, non-empty page advances the index and reaches the
                            // view. For example, if page 1 returns 10 voices, pageIndex becomes 2
                            // and the view gets them. If page 2 then comes back empty, pageIndex
                            // stays 2, the view gets no call, and the next request asks for page 2
                            // again.
                            if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                                if (!CollectionUtils.isEmpty(baseResponse.getData())) {
                                    pageIndex++;
                                    if (mRootView != null) {
                                        mRootView.setContentVoiceInfo(baseResponse.getData());
                                    }
                                }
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

    //发布语音数据
    public void publishVoice(String videoId, String voiceUrl, int duration, String geographic) {
        mModel.publishVoice(videoId, voiceUrl, duration, geographic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // The server message is logged for every reply, but the toast appears only
                        // when isSuccess is true, so a failed reply shows nothing to the user.
                        LogUtils.d(TAG, "OSS--currentSize--->上传成功" + baseResponse.getMsg());
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showSmallToast("语音上传成功");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //删除自己的语音数据
    public void delVoice(String voiceId, final int position) {
        mModel.delVoice(voiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                // Position is the index the caller passed when it started the
                                // request, handed back unchanged once the server confirms the
                                // deletion.
                                mRootView.delVoice(position);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //关注/取消关注
    public void attentionOrNot(String audioId, final int attentionType, final int position) {
        mModel.attentionOrNot(audioId, attentionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // attentionType and position go back to the view as given, so the view
                            // decides how to update the row. A reply that is not successful leaves
                            // the view untouched.
                            mRootView.attentionOrNot(attentionType, position);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    //语音点赞/取消点赞
    public void thumbsUpVoice(String voiceId, final int voiceType, final int position) {
        mModel.thumbsUpVoice(voiceId, voiceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Follows the same pattern as attentionOrNot: voiceType and position
                            // are passed back to the view only after a successful reply.
                            mRootView.thumbsUpVoice(voiceType, position);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //点击关注
    public void requestAttentionFriends(String videoId, String voiceId, String noticeUserId) {
        mModel.attentionFriends(videoId, voiceId, noticeUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    // The reply is ignored, so only errors delivered to onError have any effect.
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
