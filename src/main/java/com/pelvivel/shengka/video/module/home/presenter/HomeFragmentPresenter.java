package com.pelvivel.shengka.video.module.home.presenter;

import com.agile.frame.mvp.base.BasePresenter;
import com.agile.frame.utils.RxLifecycleUtils;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.base.http.response.TreasureBoxResponse;
import com.pelvivel.shengka.video.module.home.bean.SmallVideoResponse;
import com.pelvivel.shengka.video.module.home.bean.TreasureBox;
import com.pelvivel.shengka.video.module.home.bean.VoicesResponse;
import com.pelvivel.shengka.video.module.home.contract.HomeFragmentContract;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the home feed: videos, the voices of the playing video, the treasure box and the
 * small actions of the feed. Requests run on the io scheduler, answers reach the view on the main
 * thread and stop once the view is destroyed.
 */
public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.Model, HomeFragmentContract.View> {
    /**
     * Success code of the /skmedia* answers.
     */
    private static final int CODE_SUCCESS = 0;

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public HomeFragmentPresenter(HomeFragmentContract.Model model, HomeFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A failed or empty page reaches the view as null, which only stops its refresh spinner.
     *
     * @param indexId indexId of the last video shown, "" for a fresh load
     */
    public void getVideoList(int page, String indexId) {
        bind(mModel.getVideoList(page, indexId))
                .subscribe(new ErrorHandleSubscriber<SmallVideoResponse>(mErrorHandler) {
                    @Override
                    public void onNext(SmallVideoResponse response) {
                        if (mRootView == null) return;
                        if (response.code == CODE_SUCCESS && !CollectionUtils.isEmpty(response.data)) {
                            mRootView.setVideoList(response.data);
                        } else {
                            mRootView.setVideoList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setVideoList(null);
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

    /**
     * @param voiceUrl   the uploaded recording
     * @param duration   its length in seconds
     * @param geographic the place shown with the voice
     */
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

    public void getTreasureBoxConfig() {
        bind(mModel.getTreasureBoxConfig())
                .subscribe(new ErrorHandleSubscriber<TreasureBoxResponse>(mErrorHandler) {
                    @Override
                    public void onNext(TreasureBoxResponse response) {
                        if (mRootView != null && "0".equals(response.getCode())) {
                            mRootView.setTreasureBoxConfig(response.getData());
                        }
                    }
                });
    }

    /**
     * Opens a box of the given config. No box (refused or failed) reaches the view as null.
     */
    public void getTreasureBoxOpen(int configId) {
        bind(mModel.getTreasureBoxOpen(configId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (mRootView == null) return;
                        TreasureBox treasureBox = null;
                        if (response.isSuccess() && response.getData() != null && !response.getData().isJsonNull()) {
                            treasureBox = JsonUtils.decode(response.getData().toString(), TreasureBox.class);
                        } else {
                            LogUtils.d(TAG, "getTreasureBoxOpen failed: " + response.getMsg());
                        }
                        mRootView.setTreasureBox(treasureBox);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setTreasureBox(null);
                        }
                    }
                });
    }

    /**
     * Claims the coins of an opened box; only a success reaches the view.
     */
    public void getCoinByTreasureBox(int recordId) {
        bind(mModel.getCoinByTreasureBox(recordId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (mRootView == null) return;
                        if (response.isSuccess()) {
                            mRootView.getCoinSuccess();
                        } else {
                            LogUtils.d(TAG, "getCoinByTreasureBox failed: " + response.getMsg());
                        }
                    }
                });
    }

    public void addWatchHistory(String videoId) {
        bind(mModel.addWatchHistory(videoId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }

    /**
     * Only a success makes the view drop the current video.
     */
    public void disInterestByVideo(String videoId) {
        bind(mModel.disInterestByVideo(videoId))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (mRootView != null && response.isSuccess()) {
                            mRootView.setDisInterest();
                        }
                    }
                });
    }

    /**
     * @param userIds the chosen users' ids, each followed by a comma
     */
    public void requestAttentionFriends(String videoId, String voiceId, String userIds) {
        bind(mModel.attentionFriends(videoId, voiceId, userIds))
                .subscribe(new ErrorHandleSubscriber<com.pelvivel.shengka.video.module.search.model.entity.BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(com.pelvivel.shengka.video.module.search.model.entity.BaseResponse<Object> response) {
                    }
                });
    }

    private <T> Observable<T> bind(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<T>bindToLifecycle(mRootView));
    }
}
