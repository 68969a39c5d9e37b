package com.pelvivel.shengka.video.module.home.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.home.bean.VideoDetail;
import com.pelvivel.shengka.video.module.home.bean.VoicesResponse;
import com.pelvivel.shengka.video.module.home.contract.VideoDetailActivityContract;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the video detail page: the detail, its voices, publishing a voice, follow and
 * like. Requests run on the io scheduler and answer on the main thread while the view lives.
 */
public class VideoDetailPresenter extends BasePresenter<VideoDetailActivityContract.Model, VideoDetailActivityContract.View> {
    /**
     * Success code of the /skmedia* answers.
     */
    private static final int CODE_SUCCESS = 0;

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public VideoDetailPresenter(VideoDetailActivityContract.Model model, VideoDetailActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A refused detail (deleted or private video) is shown as the server's message; the page
     * then stays without a video.
     */
    public void getVideoDetailInfo(String videoId) {
        bind(mModel.getVideoDetail(videoId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (mRootView == null) return;
                        if (response.isSuccess() && response.getData() != null && !response.getData().isJsonNull()) {
                            mRootView.showVideoDetailInfo(JsonUtils.decode(response.getData().toString(), VideoDetail.class));
                        } else {
                            ToastUtils.showSmallToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * A failed page reaches the view as null, like an empty one.
     *
     * @param lastAudioId audioId of the last voice shown, "" for the first page
     */
    public void getVoiceList(int page, String videoId, String lastAudioId) {
        bind(mModel.getVoiceList(page, videoId, lastAudioId))
                .subscribe(new ErrorHandleSubscriber<VoicesResponse>(mErrorHandler) {
                    @Override
                    public void onNext(VoicesResponse response) {
                        if (mRootView == null) return;
                        mRootView.setVoiceList(response.code == CODE_SUCCESS ? response.data : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setVoiceList(null);
                        }
                    }
                });
    }

    public void publishVoice(String videoId, String voiceUrl, int duration, String geographic) {
        bind(mModel.publishVoice(videoId, voiceUrl, duration, geographic))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            ToastUtils.showSmallToast("语音上传成功");
                        } else {
                            LogUtils.d(TAG, "publishVoice failed: " + response.getMsg());
                        }
                    }
                });
    }

    /**
     * @param operationType the new follow flag the page already shows
     */
    public void attentionOrNotByVideo(long authorId, int operationType) {
        bind(mModel.attentionOrNotByVideo(authorId, operationType))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            LogUtils.d(TAG, "attentionOrNotByVideo failed: " + response.getMsg());
                        }
                    }
                });
    }

    /**
     * @param likeState "0" to like, "1" to take the like back
     */
    public void likeOrNotByVideo(String videoId, String likeState) {
        bind(mModel.likeOrNotByVideo(videoId, likeState))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            LogUtils.d(TAG, "likeOrNotByVideo failed: " + response.getMsg());
                        }
                    }
                });
    }

    private <T> Observable<T> bind(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<T>bindToLifecycle(mRootView));
    }
}
