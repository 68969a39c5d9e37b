/*
 * Runs the home feed: a vertically paged list of short videos, a scrolling list of voice comments
 * for the current video, a treasure-box countdown driven by play progress, and voice recording
 * that uploads audio to OSS and then publishes it through the presenter. initData builds the video
 * adapter and asks the presenter for the first video page and the box config. The pager callbacks
 * then call playCurrentPositionVideo, which sets the current video, player and id. The presenter
 * answers through setVideoList, setVoiceList, setTreasureBox and the play-status callbacks, and
 * each of these reads that shared current-video state. initData hands rxPermisson to the adapter,
 * so it expects setupView to have run first.
 */
package com.pelvivel.shengka.video.module.home.frgt;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.integration.EventBusManager;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.aliOss.OssServiceManager;
import com.pelvivel.shengka.video.aliOss.callback.OnOSSUploadFileCallback;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.base.http.response.TreasureBoxResponse;
import com.pelvivel.shengka.video.module.constants.H5Constants;
import com.pelvivel.shengka.video.module.home.adapter.GeekVideoAdapter;
import com.pelvivel.shengka.video.module.home.adapter.VolumeAdapter;
import com.pelvivel.shengka.video.module.home.bean.SmallVideoListData;
import com.pelvivel.shengka.video.module.home.bean.TreasureBox;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.home.contract.HomeFragmentContract;
import com.pelvivel.shengka.video.module.home.controller.OnViewPagerListener;
import com.pelvivel.shengka.video.module.home.controller.ViewPagerLayoutManager;
import com.pelvivel.shengka.video.module.home.di.component.DaggerHomeFVideoComponent;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;
import com.pelvivel.shengka.video.module.home.events.VideoAuthorEvent;
import com.pelvivel.shengka.video.module.home.listener.OnTreasureOperationListener;
import com.pelvivel.shengka.video.module.home.listener.OnVoiceItemStatusListener;
import com.pelvivel.shengka.video.module.home.listener.onLoadMoreListener;
import com.pelvivel.shengka.video.module.home.presenter.HomeFragmentPresenter;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.ChatFriendActivity;
import com.pelvivel.shengka.video.module.mine.dialog.FastLoginDialog;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.module.mine.model.SelectedFriendEvent;
import com.pelvivel.shengka.video.module.search.ui.activity.SearchActivity;
import com.pelvivel.shengka.video.module.widget.CircleProgressBar;
import com.pelvivel.shengka.video.module.widget.RecordButton;
import com.pelvivel.shengka.video.module.widget.VolumeRecyclerView;
import com.pelvivel.shengka.video.module.widget.popupWindow.TreasureBoxPopup;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.pelvivel.webpage.utils.StatusBarUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.HomeClickCommonData;
import com.sk.niustatistic.bean.HomeVideoPlay;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for voice items, treasure operations, countdown
 * progress and login completion, so most behaviour arrives as callbacks rather than direct calls.
 */
public class HomeFragment extends AppBaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.View, OnVoiceItemStatusListener, OnTreasureOperationListener, CircleProgressBar.OnProgressListener, FastLoginDialog.onLoginDoneListener {

    private static final String TAG = HomeFragment.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.home_volume_recycle)
    VolumeRecyclerView volumeRecycler;
    @BindView(R.id.home_voice_tip)
    RelativeLayout homeVoiceTip;
    private GeekVideoAdapter tikTokAdapter;
    private List<SmallVideoListData.VideoCoverInfo> videoBeanList;
    private static final int PAGE_SIZE = 10;
    /**
     * Next video page to request. A value of 1 makes setVideoList replace the list instead of
     * appending to it, and each non-null response raises it by one.
     */
    private int mPageIndex = 1;
    private int limitType = 1;
    /**
     * Taken from the treasure-box config. A limit above 0 shows the treasure area and arms the
     * countdown with treasureBoxDuration each time a video starts playing.
     */
    private int limit, treasureBoxDuration;
    private LinearLayoutManager volumeLayoutManager;
    private VolumeAdapter volumeAdapter;
    /**
     * Id of the selected video. It keys voice-list requests, voice publishing, friend attention
     * requests and the play analytics.
     */
    private String currentId;
    /**
     * Voice comments for the current video. The first page is preceded by two empty beans, and a
     * bean with state 1 is appended as an end marker when a page returns fewer than 10 items.
     */
    private List<VoiceBean> volumeList;

    /**
     * Stays -1 until a page is selected; setDisInterest removes the item at this index.
     */
    private int currentPosition = -1;
    private SmallVideoListData.VideoCoverInfo currentVideo;
    private Handler handler = new Handler();
    /**
     * Player of the selected holder. Several callbacks use it without a null check, so they expect
     * a video to have been selected already.
     */
    private IjkVideoView ijkVideoView;
    /**
     * Audio id taken from the "attention_friend" event and sent with the friend ids in
     * selectedFriendEvent.
     */
    private String voiceId, lastVideoId;
    /**
     * Voice page counter. It is reset to 1 on every page selection so that the next setVoiceList
     * call rebuilds the list.
     */
    private int voicePageIndex = 1;


    /**
     * Set to false only on the path where a login is followed by opening the box. setTreasureBox
     * then claims the coin at once and sets this back to true.
     */
    private boolean isLogin = true;

    @BindView(R.id.treasure_content)
    RelativeLayout treasuerContent;
    @BindView(R.id.treasure_count)
    TextView treasureCount;
    @BindView(R.id.home_circle_progress)
    CircleProgressBar homeCircleProgress;
    @BindView(R.id.home_treasure)
    ImageView homeTreasure;
    private TreasureBoxPopup treasureBoxPopup;

    /**
     * Non-null once a box has been opened and its coin can be claimed. getCoinSuccess clears it
     * when the popup closes.
     */
    private TreasureBox treasureBox;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout homeSwipeRefresh;
    @BindView(R.id.btnAudio)
    RecordButton mRecordBtn;

    private RxPermissions rxPermisson;
    @BindView(R.id.home_user_name)
    TextView homeUserName;
    @BindView(R.id.home_video_title)
    TextView homeVideoTitle;

    @BindView(R.id.home_video_info)
    LinearLayout homeVideoInfo;
    private boolean isFirst = true;
    @BindView(R.id.home_search_img)
    ImageView homeSearchImg;
    private FastLoginDialog fastLoginDialog;
    /**
     * Set by pull-to-refresh so that setVideoList reports the first item under the refresh event
     * instead of the entry event.
     */
    private boolean refresh = false;
    /**
     * Last play time reported by showVideoPlayInfo. It is attached to every play analytics event.
     */
    private long playTime;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this fragment and injects it, which is how mPresenter
        // gets its value.
        DaggerHomeFVideoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void setupView(View view, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarState(getActivity(), view.findViewById(R.id.statusbar_view), true, R.color.transparent);
        // Recording flow: the button reports the file path and duration when recording ends, and
        // onShow/onDismiss bracket the recorder UI.
        mRecordBtn.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                LogUtils.d(TAG, "录音结束回调");
                File file = new File(audioPath);
                if (file.exists()) {
                    // Captured now because currentId changes when the user swipes to another video
                    // before the upload finishes.
                    final String videoId = currentId;
                    // Uploads asynchronously under a generated ".amr" name. Only a successful
                    // upload publishes the voice; a failure is just logged.
                    OssServiceManager.getInstance().asyncUploadLocalFile(Utils.getOSSFileName("amr"), audioPath, new OnOSSUploadFileCallback() {
                        @Override
                        public void onProgress(long currentSize, long total) {
                            LogUtils.d(TAG, "OSS--currentSize--->" + currentSize + "   total----->" + total);
                        }

                        @Override
                        public void onSuccess(PutObjectResult result, String ossPath) {
                            LogUtils.d(TAG, "OSS--currentSize--->" + result.getStatusCode());
                            // The video id is the one current when the recording ended.
                            mPresenter.publishVoice(videoId, ossPath, time, "上海");
                        }

                        @Override
                        public void onFailed(String errorCode, String message) {
                            LogUtils.d(TAG, "OSS--currentSize--->" + errorCode);
                        }
                    });
                    LogUtils.d(TAG, "录音结束回调--path--->" + audioPath + "   time----->" + time);
                }
            }

            @Override
            public void onShow() {
                // Mutes the video and pauses any voice playback while the recorder is open, so the
                // microphone does not pick them up; onDismiss unmutes.
                if (ijkVideoView != null) {
                    ijkVideoView.setMute(true);
                }
                if (volumeList != null && volumeList.size() > 0) {
                    if (volumeAdapter != null) {
                        volumeAdapter.pauseVoice();
                    }
                }
            }

            @Override
            public void onDismiss() {
                if (ijkVideoView != null) {
                    ijkVideoView.setMute(false);
                }
            }

            @Override
            public void recording() {

            }
        });

        rxPermisson = new RxPermissions(this);
        homeCircleProgress.setOnProgressListener(this);
        // Requests storage and microphone permissions when the view is set up; the callback does
        // nothing with the result.
        rxPermisson.request(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
        });
        homeSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                NiuBuriedManager.getInstance().trackClickEvent("slide_down_refresh_click", "页面下拉刷新");
                // Resetting the page to 1 makes setVideoList clear and replace the feed. The empty
                // cursor asks for the start of the list.
                mPageIndex = 1;
                refresh = true;
                mPresenter.getVideoList(mPageIndex, "");
            }
        });
        // Cursor paging: the next page is keyed by the indexId of the last loaded video, so the
        // list must be non-empty when the listener fires.
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                //从最后一个视频开始加载下一页
                mPresenter.getVideoList(mPageIndex, videoBeanList.get(videoBeanList.size() - 1).getIndexId());
                LogUtils.d(TAG, "countItem---->" + countItem + "  lastItem----->" + lastItem);
            }

            @Override
            protected void showPlayPosition(int position, boolean isUp) {
                if (isUp) {
                    // Position 0 is skipped because setVideoList already reports the first item
                    // when a first page arrives.
                    if (videoBeanList != null && position < videoBeanList.size() && position > 0) {
                        SmallVideoListData.VideoCoverInfo videoCoverInfo = videoBeanList.get(position);
                        videoShowEvent("slide_up_video_show", "页面上滑后的视频曝光", videoCoverInfo);
                    }
                } else {
                    if (videoBeanList != null && position < videoBeanList.size() && position > 0) {
                        SmallVideoListData.VideoCoverInfo videoCoverInfo = videoBeanList.get(position);
                        videoShowEvent("slide_down_video_show", "页面下滑后的视频曝光", videoCoverInfo);
                    }
                }

            }
        });
        volumeRecycler.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Voice paging uses the last entry's audio id as the cursor. When the last entry
                // has no audio id, nothing more is requested.
                VoiceBean voiceBean = volumeList.get(volumeList.size() - 1);
                if (voiceBean.getAudioId() != null) {
                    mPresenter.getVoiceList(voicePageIndex, currentId, voiceBean.getAudioId());
                }

            }

            @Override
            protected void showPlayPosition(int position, boolean isUp) {

            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A detached page's player is released unless it is full screen, and an
                // unfinished-close event is reported for the current video.
                IjkVideoView ikjVideoView = view.findViewById(R.id.small_video_player);
                if (ikjVideoView != null && !ikjVideoView.isFullScreen()) {
                    //全屏播放时不释放
                    if (currentVideo != null) {
                        playVideoClick("video_unfinished_closed", currentId, currentVideo.getTitle(), currentVideo.getAuthorId());
                    }
                    ikjVideoView.release();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        treasureBoxPopup = new TreasureBoxPopup(getContext());
        videoBeanList = new ArrayList<>();
        volumeList = new ArrayList<>();
        fastLoginDialog = new FastLoginDialog(getContext());
        // The adapter receives the permission helper created in setupView, plus the presenter for
        // its own requests.
        tikTokAdapter = new GeekVideoAdapter(rxPermisson, videoBeanList, getActivity(), mPresenter);
        tikTokAdapter.setTreasureOperationListener(this);
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        // A vertical pager layout with one video per page. Its listener below drives playback.
        viewPagerLayoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        recyclerView.setAdapter(tikTokAdapter);
        // The first page is requested with an empty cursor, together with the treasure-box config.
        mPresenter.getVideoList(1, "");
        mPresenter.getTreasureBoxConfig();
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                LogUtils.d(TAG, "onInitComplete");
                // Starts the first video once the pager has laid out its initial page.
                playCurrentPositionVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                LogUtils.d(TAG, "onPageRelease----isNext--->" + isNext + "  postiont---->" + position);


            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                LogUtils.d(TAG, "onPageSelected----postiont---->" + position + " isBottom--->" + bottom);
                playCurrentPositionVideo(position);
            }
        });

    }

    /**
     * Makes the video at this position current: it updates the title bar, currentId, currentVideo
     * and ijkVideoView, starts playback and posts the author event. If the holder at this position
     * is not laid out yet, only currentPosition and voicePageIndex change and nothing plays.
     * Playback start later triggers onStartPlayVideo, which loads the voice list for the new
     * currentId.
     */
    private void playCurrentPositionVideo(int position) {
        currentPosition = position;
        voicePageIndex = 1;
        RecyclerView.ViewHolder oldViewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (oldViewHolder != null && oldViewHolder instanceof GeekVideoAdapter.VideoHolder) {

            if (position >= 0) {
                currentVideo = videoBeanList.get(position);
                homeUserName.setText("@" + videoBeanList.get(position).getNickname());
                homeVideoTitle.setText(videoBeanList.get(position).getTitle());
                homeVideoInfo.setVisibility(View.VISIBLE);
                currentId = videoBeanList.get(position).getId();
            }
            currentPosition = position;
            ijkVideoView = ((GeekVideoAdapter.VideoHolder) oldViewHolder).ijkVideoView;

            // Watch mode 0 selects screen scale 0; any other mode selects scale 5.
            if (videoBeanList.get(position).getWatchMode() == 0) {
                ijkVideoView.setScreenScale(0);
            } else {
                ijkVideoView.setScreenScale(5);
            }
            // Hides the "no voices" tip left over from the previous video until setVoiceList
            // decides again.
            homeVoiceTip.setVisibility(View.GONE);
            isFirst = false;
            ijkVideoView.start();
            //通知当前视频的作者信息
            EventBusManager.getInstance().post(new VideoAuthorEvent(videoBeanList.get(position).getAuthorId()));
        }
    }

    /**
     * Scrolls the voice list so that the clicked item ends up second from the top, then moves the
     * highlight to it. For example, with first visible item 0 and a click on 3, if item 2's view
     * sits at y=200 the list scrolls down by 200 so that item 2 is at the top. Clicks at or above
     * the first visible item scroll up by the y of the next item's view, and position 0 does not
     * scroll.
     */
    @Override
    public void onVoiceItemClick(int position) {
        if (volumeRecycler != null && volumeLayoutManager != null) {
            int firstVisibleItemPosition = volumeLayoutManager.findFirstVisibleItemPosition();
            VolumeAdapter.VolumeHolder currentHolder = (VolumeAdapter.VolumeHolder) volumeRecycler.findViewHolderForAdapterPosition(position);
            VolumeAdapter.VolumeHolder lastHolder = (VolumeAdapter.VolumeHolder) volumeRecycler.findViewHolderForAdapterPosition(volumeAdapter.getLastPosition());
            VolumeAdapter.VolumeHolder oldHolder = (VolumeAdapter.VolumeHolder) volumeRecycler.findViewHolderForAdapterPosition(position - 1);
            if (position > firstVisibleItemPosition) {
                View view = volumeLayoutManager.findViewByPosition(position - 1);
                if (view != null && volumeRecycler != null) {
                    volumeRecycler.smoothScrollBy(0, (int) view.getY());
                }
            } else if (position == 0) {

            } else {
                View view = volumeLayoutManager.findViewByPosition(position + 1);
                if (view != null)
                    volumeRecycler.smoothScrollBy(0, -(int) view.getY());
            }
            // Clears the highlight of the previously selected item, or of the item just above when
            // that holder is off screen. The new index is stored in the adapter at the end.
            if (lastHolder != null && lastHolder.voiceView != null) {
                lastHolder.voiceView.changeVoiceView(false);
            } else if (oldHolder != null && oldHolder.voiceView != null) {
                oldHolder.voiceView.changeVoiceView(false);
            }
            if (currentHolder != null && currentHolder.voiceView != null) {
                currentHolder.voiceView.changeVoiceView(true);
            } else if (oldHolder != null && oldHolder.voiceView != null) {
                oldHolder.voiceView.changeVoiceView(false);
            }

            volumeAdapter.setLastPosition(position);
        }


    }

    /**
     * Voice playback and video sound are exclusive: the video is muted and its info panel hidden
     * while a voice plays.
     */
    @Override
    public void onVoiceStart(int position) {
        ijkVideoView.setMute(true);
        homeVideoInfo.setVisibility(View.GONE);
    }


    /**
     * After removal the list is rebound from the deleted index onward, so the holders below show
     * shifted data. Example: deleting index 4 of 7 moves the old index 5 into 4.
     */
    @Override
    public void onVoiceDelete(final int position) {
        volumeList.remove(position);
        volumeAdapter.notifyItemRemoved(position);
        //刷新被删除的地方开始之后的所有数据
        volumeAdapter.notifyItemRangeChanged(position, volumeList.size() - position);
        // The 300 ms delay lets the removal animation settle before holders are looked up. The
        // item now at the same index is played if it has an audio id; otherwise the selection
        // moves to the previous item without playback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position < volumeList.size() && volumeList.get(position).getAudioId() != null) {
                    onVoiceItemClick(position);
                    volumeAdapter.playVoice(position);

                } else {
                    onVoiceItemClick(position - 1);
                }
            }
        }, 300);
    }

    /**
     * Page 1 clears the feed and reports its first item as an exposure; every non-null response is
     * appended and the page counter advances. Example: after the first load mPageIndex is 2, and
     * the next load appends. A null response only stops the refresh spinner and leaves the
     * counter, so the same page is asked for again.
     */
    @Override
    public void setVideoList(List<SmallVideoListData.VideoCoverInfo> smallVideoCoverInfos) {
        if (smallVideoCoverInfos != null) {
            if (mPageIndex == 1) {
                homeSwipeRefresh.setRefreshing(false);
                videoBeanList.clear();
                if (smallVideoCoverInfos.isEmpty()) {
                    // No first item to report.
                } else if (!refresh) {
                    videoShowEvent("enter_video_show", "页面进入时视频曝光", smallVideoCoverInfos.get(0));
                } else {
                    videoShowEvent("slide_down_refresh_video_show", "页面下拉刷新后视频曝光", smallVideoCoverInfos.get(0));
                }
            }
            videoBeanList.addAll(smallVideoCoverInfos);
            tikTokAdapter.notifyDataSetChanged();
            mPageIndex++;
        } else {
            if (mPageIndex == 1)
                homeSwipeRefresh.setRefreshing(false);
        }
    }

    @OnClick({R.id.video_send, R.id.home_treasure, R.id.home_search_img})
    public void clickVideoSend(View view) {
        switch (view.getId()) {
            case R.id.video_send:
                NiuBuriedManager.getInstance().trackClickEvent("release_click", "发布");
                // The listener is set before the dialog is shown so that a completed login posts
                // the "record_video" action on the event bus.
                fastLoginDialog.setOnLoginDoneListener(new FastLoginDialog.onLoginDoneListener() {
                    @Override
                    public void onLoginDone() {
                        MainEventBus mainEventBus = new MainEventBus();
                        mainEventBus.action = "record_video";
                        EventBusManager.getInstance().post(mainEventBus);
                    }
                });
                if (getActivity() != null && !getActivity().isFinishing()) {
                    fastLoginDialog.show();
                }
                break;
            case R.id.home_treasure:
                // Logged in: an opened box is claimed, otherwise the task-center page opens with
                // the home flag.
                if (UserInfoUtils.isLogin()) {
                    if (treasureBox != null) {
                        NiuBuriedManager.getInstance().trackClickEvent("gold_coin_get_click", "金币领取");
                        mPresenter.getCoinByTreasureBox(treasureBox.getRecordId());
                    } else {
                        NiuBuriedManager.getInstance().trackClickEvent("treasure_chest_count_down_click", "宝箱倒计时");
                        RouteUtils.goToWebActivity(getContext(), H5Constants.getHomeTaskCenter() + "?isHomePage=1", false, false);

                    }
                } else {
                    // Not logged in: after login an opened box is claimed. If the countdown has
                    // completed once, isLogin is cleared and the box is opened, so setTreasureBox
                    // claims the coin straight away. Otherwise the task-center page opens.
                    fastLoginDialog.show();
                    fastLoginDialog.setOnLoginDoneListener(new FastLoginDialog.onLoginDoneListener() {
                        @Override
                        public void onLoginDone() {
                            if (treasureBox != null) {
                                mPresenter.getCoinByTreasureBox(treasureBox.getRecordId());
                            } else {
                                if (homeCircleProgress.getCompelteCount() == 1) {
                                    isLogin = false;
                                    mPresenter.getTreasureBoxOpen(configId);
                                    NiuBuriedManager.getInstance().trackClickEvent("gold_coin_get_click", "金币领取");
                                } else {
                                    NiuBuriedManager.getInstance().trackClickEvent("treasure_chest_count_down_click", "宝箱倒计时");
                                    RouteUtils.goToWebActivity(getContext(), H5Constants.getHomeTaskCenter() + "?isHomePage=1", false, false);
                                }

                            }
                        }
                    });

                }
                break;
            case R.id.home_search_img:
                NiuBuriedManager.getInstance().trackClickEvent("search_click", "搜索");
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Config id from the treasure-box config, needed to open a box.
     */
    private int configId;

    /**
     * Stores the countdown limits from the server config. The treasure area is shown only when
     * limit is above 0.
     */
    @Override
    public void setTreasureBoxConfig(TreasureBoxResponse.TreasureBox treasureBox) {
        if (treasureBox == null) return;
        limitType = treasureBox.getLimitType();
        limit = treasureBox.getLimit();
        treasureBoxDuration = treasureBox.getWatchDuration();
        configId = treasureBox.getConfigid();
        if (treasureBox.getLimit() > 0) {
            treasuerContent.setVisibility(View.VISIBLE);
        } else {
            treasuerContent.setVisibility(View.GONE);
        }
    }

    /**
     * A null box means no box is available: the config is fetched again and the treasure area
     * hidden. When the call follows the login-then-open path (isLogin false), the returned box is
     * claimed immediately.
     */
    @Override
    public void setTreasureBox(TreasureBox treasureBox) {
        if (treasureBox != null) {
            this.treasureBox = treasureBox;

        } else {
            mPresenter.getTreasureBoxConfig();
            treasuerContent.setVisibility(View.GONE);
        }
        if (!isLogin && treasureBox != null) {
            mPresenter.getCoinByTreasureBox(treasureBox.getRecordId());
        }
        isLogin = true;
    }

    /**
     * Shows the claimed coin amount. After one second, if the popup is still open, it closes and
     * the box state resets: treasureBox is cleared, the countdown restarts from zero and the
     * closed icon returns.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getCoinSuccess() {
        treasureBoxPopup.setGoinNum(treasureBox.getCoin());
        treasureBoxPopup.showPopupWindow();
        treasureCount.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (treasureBoxPopup != null && treasureBoxPopup.isShowing()) {
                    treasureBoxPopup.dismiss();
                    treasureBox = null;
                    homeCircleProgress.resetCompelteCount();
                    homeCircleProgress.restart();
                    homeTreasure.setBackgroundResource(R.mipmap.treasure_close);
                }
            }
        }, 1000);
    }

    /**
     * Removes the current video after the server accepts "not interested". After 300 ms the item
     * that moved into the same index is played unless that index is now the last one. Example:
     * removing index 2 of 5 leaves 4 items, 2 is not 3, so the next video plays.
     */
    @Override
    public void setDisInterest() {
        videoBeanList.remove(currentPosition);
        tikTokAdapter.notifyItemRemoved(currentPosition);
        tikTokAdapter.notifyItemRangeChanged(currentPosition, videoBeanList.size() - currentPosition);
        ToastUtils.showSmallToast("将减少此类型视频推荐");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentPosition != videoBeanList.size() - 1) {
                    playCurrentPositionVideo(currentPosition);
                }
            }
        }, 300);
    }


    /**
     * A percent of 0 is treated as the countdown finishing. The box is opened for logged-in users,
     * and the box animation and a badge of 1 are shown for everyone.
     */
    @Override
    public void showCurrentPercent(int currentPercent) {
        if (currentPercent == 0) {
            if (UserInfoUtils.isLogin()) {
                mPresenter.getTreasureBoxOpen(configId);
            }
            homeTreasure.setBackgroundResource(R.drawable.treasure_box_anim);
            final AnimationDrawable anim = (AnimationDrawable) homeTreasure.getBackground();
            treasureCount.setText("1");
            treasureCount.setVisibility(View.VISIBLE);
            if (!anim.isRunning()) {
                anim.start();
            }

        }
    }

    /**
     * Ties the countdown to real playback: status 0 with a positive time restarts a paused
     * countdown while the player is playing, and a positive status pauses it once it has
     * accumulated play time.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showVideoPlayInfo(String videoId, int status, long time) {
        this.playTime = time;
        if (homeCircleProgress == null) return;
        if (status == 0 && time > 0) {
            if (homeCircleProgress.isPaused() && ijkVideoView.isPlaying()) {
                LogUtils.d(TAG, "videoId------>" + videoId + "     time----->" + time);
                homeCircleProgress.restart();
            }
        } else if (status > 0 && time > 0 && homeCircleProgress.getCurrentPlayTime() > 0) {
            homeCircleProgress.pause();
        }
    }


    /**
     * Handles player state changes for the current video. On play it records history, re-arms the
     * countdown and reloads the voice list, then sends the matching play analytics event.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onStartPlayVideo(int status, String videoId) {
        if (status == 2) {//播放
            if (UserInfoUtils.isLogin()) {
                mPresenter.addWatchHistory(videoId);
            }
            if (limit > 0) {
                homeCircleProgress.setProgress(treasureBoxDuration, false);
            }
            // The list is emptied before page 1 is fetched because setVoiceList adds its
            // placeholder entries to the existing list.
            volumeList.clear();
            if (volumeAdapter != null) {
                volumeAdapter.notifyDataSetChanged();
            }
            mPresenter.getVoiceList(1, currentId, "");
            // A video that starts while the fragment is hidden is paused right away.
            if (!getUserVisibleHint()) {
                ijkVideoView.pause();
            }
            if (currentVideo != null) {
                playVideoClick("video_play", currentId, currentVideo.getTitle(), currentVideo.getAuthorId());
            }
        } else if (status == 0 || status == 4) {  //暂停
            LogUtils.d(TAG, "videoId------>" + videoId + "     pause----->");
            homeCircleProgress.pause();
            if (currentVideo != null) {
                playVideoClick("video_stop_click", currentId, currentVideo.getTitle(), currentVideo.getAuthorId());
            }
        } else if (status == 3) {  //继续播放
            if (currentVideo != null) {
                playVideoClick("video_continue_playing", currentId, currentVideo.getTitle(), currentVideo.getAuthorId());
            }
        }
    }

    /**
     * A count of 1 switches the panel. If voices exist, the list is shown, the video muted and,
     * after 300 ms, the item at index 2 is selected and played; that is the first real voice after
     * the two blank entries. Otherwise the info panel and the tip are shown and the sound
     * restored.
     */
    @Override
    public void updatePlayCount(int count) {
        if (count == 1) {
            isFirst = true;
            if (volumeList.size() > 0) {
                homeVideoInfo.setVisibility(View.GONE);
                volumeRecycler.setVisibility(View.VISIBLE);
                homeVoiceTip.setVisibility(View.GONE);
                ijkVideoView.setMute(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onVoiceItemClick(2);
                        volumeAdapter.playVoice(2);
                    }
                }, 300);

            } else {
                homeVideoInfo.setVisibility(View.VISIBLE);
                volumeRecycler.setVisibility(View.GONE);
                homeVoiceTip.setVisibility(View.VISIBLE);
                ijkVideoView.setMute(false);
            }
            if (currentVideo != null) {
                playVideoClick("video_replay", currentId, currentVideo.getTitle(), currentVideo.getAuthorId());
            }
        }
    }


    /**
     * Runs on the main thread for bus actions: "video_uninterested" sends a dislike request that
     * ends in setDisInterest, and "attention_friend" opens the friend picker and keeps the voice
     * id for selectedFriendEvent.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void treasureBoxGoin(MainEventBus eventBus) {
        if (eventBus != null) {
            switch (eventBus.action) {
                case "close_treasure_goin":

                    break;
                case "video_uninterested":
                    SmallVideoListData.VideoCoverInfo videoCoverInfo = (SmallVideoListData.VideoCoverInfo) eventBus.data;
                    mPresenter.disInterestByVideo(videoCoverInfo.getId());
                    break;
                case "pause_voice":
                    if (volumeAdapter != null) {
                        volumeAdapter.pauseVoice();
                    }
                    break;
                case "attention_friend":
                    RouteUtils.goToActivity(getContext(), ChatFriendActivity.class);
                    voiceId = ((VoiceBean) eventBus.data).getAudioId();
                    break;
            }
        }
    }

    /**
     * Only the visible fragment reacts, so friend picks are not sent from pages that are not on
     * screen. Ids are joined with a trailing comma; for example, users 7 and 9 give "7,9,". An
     * empty selection sends nothing.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void selectedFriendEvent(SelectedFriendEvent selectedFriendEvent) {

        boolean visible = getUserVisibleHint();
        if (visible) {
            StringBuilder stringBuilder = new StringBuilder();
            List<FollowFriendData> listData = (List<FollowFriendData>) selectedFriendEvent.data;

            if (CollectionUtils.isEmpty(listData)) return;
            for (FollowFriendData followFriendData : listData) {
                stringBuilder.append(followFriendData.getUserId() + ",");
            }
            mPresenter.requestAttentionFriends(currentId, voiceId, stringBuilder.toString());
        }


    }

    @Override
    public void onLoginDone() {

    }

    /**
     * Restores video sound when a voice finishes, which pairs with the mute in onVoiceStart.
     */
    @Override
    public void onVoicePlayCompelte(int position) {
        ijkVideoView.setMute(false);
    }


    /**
     * The first page builds a new adapter and layout manager: two blank head entries, then the
     * voices, then an end marker if fewer than 10 arrived. An empty first page shows the tip
     * instead. Later pages append and notify the inserted range.
     */
    @Override
    public void setVoiceList(List<VoiceBean> voiceBeans) {
        if (voicePageIndex == 1) {
            if (voiceBeans != null && voiceBeans.size() > 0) {
                volumeList.add(new VoiceBean());
                volumeList.add(new VoiceBean());
                volumeList.addAll(voiceBeans);
                if (voiceBeans.size() < 10) {
                    VoiceBean voiceBean = new VoiceBean();
                    voiceBean.setState(1);
                    volumeList.add(voiceBean);
                }
                volumeLayoutManager = new LinearLayoutManager(getContext());
                volumeAdapter = new VolumeAdapter(getContext(), volumeRecycler, volumeList);
                volumeAdapter.setOnItemClickListener(this);
                volumeRecycler.setLayoutManager(volumeLayoutManager);
                volumeRecycler.setAdapter(volumeAdapter);
                voicePageIndex++;
            } else {
                homeVoiceTip.setVisibility(View.VISIBLE);
            }
        } else {
            // Example: 2 blanks plus 10 voices give size 12 and position 11. Four more voices plus
            // a marker make 17 entries, so 5 items are inserted from index 12.
            int position = volumeList.size() - 1;
            if (voiceBeans != null && voiceBeans.size() > 0) {
                volumeList.addAll(voiceBeans);
                if (voiceBeans.size() < 10) {
                    VoiceBean voiceBean = new VoiceBean();
                    voiceBean.setState(1);
                    volumeList.add(voiceBean);
                }
                volumeAdapter.notifyItemRangeInserted(position + 1, volumeList.size() - 1 - position);
                voicePageIndex++;
            } else {
                LogUtils.d(TAG, "listeMedia---->" + voicePageIndex);
                // An empty later page adds the end marker only if the last entry is not already
                // one, so repeated loads do not stack markers.
                if (volumeList.get(volumeList.size() - 1).getState() != 1) {
                    LogUtils.d(TAG, "listeMedia----1>" + voicePageIndex);
                    VoiceBean voiceBean = new VoiceBean();
                    voiceBean.setState(1);
                    volumeList.add(voiceBean);
                    volumeAdapter.notifyItemRangeChanged(position, 1);
                }
            }
        }

    }


    /**
     * Follows visibility: the small video resumes when shown, and the video and any voice are
     * paused when hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            VideoViewManager.instance().resumeSmallVideo();
        } else {
            VideoViewManager.instance().pauseSmallVideo();
            if (volumeAdapter != null) {
                volumeAdapter.pauseVoice();
            }
        }
    }

    /**
     * Sends one "play" analytics event whose type names the action, with the last reported play
     * time as text.
     */
    private void playVideoClick(String playType, String videoId, String videoName, String authorId) {
        HomeVideoPlay homeVideoPlay = new HomeVideoPlay();
        homeVideoPlay.play_time = playTime + "";
        homeVideoPlay.play_type = playType;
        homeVideoPlay.content_id = videoId;
        homeVideoPlay.content_title = videoName;
        homeVideoPlay.video_owner_user_id = authorId;
        NiuBuriedManager.getInstance().trackClickEvent("play", "视频各播放动作事件", homeVideoPlay);
    }

    /**
     * Sends an exposure event with the title, author and id of the given video.
     */
    private void videoShowEvent(String EventCode, String eventName, SmallVideoListData.VideoCoverInfo videoCoverInfo) {
        HomeClickCommonData clickCommonData = new HomeClickCommonData();
        clickCommonData.content_title = videoCoverInfo.getTitle();
        clickCommonData.video_owner_user_id = videoCoverInfo.getAuthorId();
        clickCommonData.content_id = videoCoverInfo.getId();
        NiuBuriedManager.getInstance().trackClickEvent(EventCode, eventName, clickCommonData);
    }
}
