/*
 * Plays one video, chosen by the "videoId" intent extra, and lets users browse, record and play
 * voice comments on it. The presenter loads the detail into showVideoDetailInfo, which fills the
 * views and starts the looping player; once playback starts, the presenter is asked for voice
 * comments. setVoiceList builds the adapter from the first page and appends later pages that the
 * scroll listener requests. Recorded clips are uploaded to OSS and then published through the
 * presenter, and a playing voice mutes the video until it completes. Share, download, like and
 * follow read mVideoDetail, so they do nothing until the detail has arrived, and the shared
 * handler carries both download progress and delayed voice selection.
 */
package com.pelvivel.shengka.video.module.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.pelvivel.share.entity.ShareEntity;
import com.pelvivel.share.view.CustomShareView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.aliOss.OssServiceManager;
import com.pelvivel.shengka.video.aliOss.callback.OnOSSUploadFileCallback;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.constants.H5Constants;
import com.pelvivel.shengka.video.module.home.adapter.VolumeAdapter;
import com.pelvivel.shengka.video.module.home.bean.SmallVideoListData;
import com.pelvivel.shengka.video.module.home.bean.VideoDetail;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.home.contract.VideoDetailActivityContract;
import com.pelvivel.shengka.video.module.home.controller.GeekVideoController;
import com.pelvivel.shengka.video.module.home.di.component.DaggerVideoDetailComponent;
import com.pelvivel.shengka.video.module.home.listener.OnVoiceItemStatusListener;
import com.pelvivel.shengka.video.module.home.listener.onLoadMoreListener;
import com.pelvivel.shengka.video.module.home.presenter.VideoDetailPresenter;
import com.pelvivel.shengka.video.module.message.activity.ReportActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.versionupdate.DownloadUtils;
import com.pelvivel.shengka.video.module.widget.LikeAnimationView;
import com.pelvivel.shengka.video.module.widget.LoveLayout;
import com.pelvivel.shengka.video.module.widget.RecordButton;
import com.pelvivel.shengka.video.module.widget.VolumeRecyclerView;
import com.pelvivel.shengka.video.module.widget.popupWindow.DownloadPopup;
import com.pelvivel.shengka.video.module.widget.popupWindow.SlideFromBottomPopup;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.HomeClickCommonData;
import com.sk.niustatistic.bean.HomeVideoPlay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情页面
 */
public class VideoDetailActivity extends AppBaseActivity<VideoDetailPresenter>
        implements VideoDetailActivityContract.View, SlideFromBottomPopup.OnMoreClickListener,
        LoveLayout.OnLikeVideoListener, LikeAnimationView.OnLikeCheckedListener, OnVoiceItemStatusListener {

    @BindView(R.id.video_detail_player)
    IjkVideoView videoDetailPlayer;
    @BindView(R.id.img_play)
    ImageView videoPlay;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_follow_img)
    ImageView userFollowImg;
    @BindView(R.id.video_detail_more)
    TextView videoMore;//更多
    @BindView(R.id.home_user_name)
    TextView homeUserName;
    @BindView(R.id.home_video_title)
    TextView homeVideoTitle;
    @BindView(R.id.video_detail_like_view)
    LoveLayout videoLikeView;
    @BindView(R.id.praise_view)
    LikeAnimationView praiseView;
    @BindView(R.id.home_volume_recycle)
    VolumeRecyclerView volumeRecycler;
    @BindView(R.id.btnAudio)
    RecordButton mRecordBtn;
    @BindView(R.id.home_voice_tip)
    RelativeLayout homeVoiceTip;
    @BindView(R.id.home_video_info)
    LinearLayout homeVideoInfo;
    /**
     * Bottom sheet for share, download and report; its choices come back through clickShare,
     * clickDownload and clickReport.
     */
    private SlideFromBottomPopup morePopupWindow;
    /**
     * Shown while a download runs; the handler updates it on message 1000 and dismisses it on
     * 1001.
     */
    private DownloadPopup downloadPopup;
    /**
     * Read once in initData and used for every presenter call, the download file name and the
     * report screen, so it does not depend on the loaded detail.
     */
    private String videoId;//视频id
    /**
     * Null until showVideoDetailInfo receives a non-null detail; every handler that needs the
     * title, author or URL checks it first, and the like and follow toggles change its flags
     * locally.
     */
    private VideoDetail mVideoDetail;//视频信息
    /**
     * Attached to the player in initData; supplies the thumbnail view that gets the cover image
     * and reports play time and play count back through OnVideoPlayListener.
     */
    private GeekVideoController mTikTokController;
    /**
     * Last time reported by the controller and sent as play_time with each playback event, so it
     * stays 0 until the first report.
     */
    private long playTime;

    /**
     * Backing list shared with VolumeAdapter. After the first page it starts with two empty
     * VoiceBean placeholders, so the first real voice sits at index 2. It may end with a state-1
     * bean that marks the last page.
     */
    private List<VoiceBean> volumeList;
    private VolumeAdapter volumeAdapter;
    private LinearLayoutManager volumeLayoutManager;
    /**
     * Next page to request. It advances only after a page with items arrives, so an empty first
     * page leaves it at 1 and creates no adapter.
     */
    private int voicePageIndex;
    /**
     * A page with fewer items than this is treated as the last one.
     */
    private int PAGE_SIZE;

    /**
     * The list exists before any page arrives, so updatePlayCount can test its size safely; paging
     * starts at page 1 with pages of 10.
     */
    public VideoDetailActivity() {
        //音量列表
        volumeList = new ArrayList<>();
        voicePageIndex = 1;
        PAGE_SIZE = 10;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view, then
        // injects this activity.
        DaggerVideoDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.app_theme_color).init();
        // Callers must start this activity with a "videoId" string extra; getExtras() returns null
        // when the intent has no extras at all.
        videoId = getIntent().getExtras().getString("videoId");
        //更多弹窗
        morePopupWindow = new SlideFromBottomPopup(this);
        //下载提示
        downloadPopup = new DownloadPopup(this);
        morePopupWindow.setOnMoreClickListener(this);
        videoLikeView.setOnLikeVideoListener(this);
        praiseView.setOnLikeCheckedListener(this);
        mTikTokController = new GeekVideoController(this);
        videoDetailPlayer.setVideoController(mTikTokController);
        videoDetailPlayer.setScreenScale(5);
        // With looping on, the video replays; updatePlayCount below acts only when the controller
        // reports a count of 1.
        videoDetailPlayer.setLooping(true);
        // Asynchronous: the result arrives in showVideoDetailInfo, which sets the URL and starts
        // playback. The voice list stays hidden until the first play-count report decides what to
        // show.
        mPresenter.getVideoDetailInfo(videoId);
        volumeRecycler.setVisibility(View.GONE);
        // While the record UI is shown the video is muted, and onDismiss unmutes it; a finished
        // recording goes to upload.
        mRecordBtn.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                LogUtils.d(TAG, "录音结束回调");
                File file = new File(audioPath);
                // A recording whose file is missing is silently dropped.
                if (file.exists()) {
                    // Uploads under a generated name with an "amr" extension. On success, the path
                    // the callback returns, not the local one, is published together with the
                    // recorded length. A failure is only logged, so that clip is never published.
                    OssServiceManager.getInstance().asyncUploadLocalFile(Utils.getOSSFileName("amr"), audioPath, new OnOSSUploadFileCallback() {
                        @Override
                        public void onProgress(long currentSize, long total) {
                            LogUtils.d(TAG, "OSS--currentSize--->" + currentSize + "   total----->" + total);
                        }

                        @Override
                        public void onSuccess(PutObjectResult result, String path) {
                            LogUtils.d(TAG, "OSS--currentSize--->" + result.getStatusCode());
                            mPresenter.publishVoice(videoId, path, time, "上海");
                        }

                        @Override
                        public void onFailed(String code, String message) {
                            LogUtils.d(TAG, "OSS--currentSize--->" + code);
                        }
                    });
                    LogUtils.d(TAG, "录音结束回调--path--->" + audioPath + "   time----->" + time);
                }


            }

            @Override
            public void onShow() {
                if (videoDetailPlayer != null) {
                    videoDetailPlayer.setMute(true);
                }

                videoClickEvent("press_speak", "按住发言");
            }

            @Override
            public void recording() {
            }

            @Override
            public void onDismiss() {
                if (videoDetailPlayer != null) {
                    videoDetailPlayer.setMute(false);
                }
            }
        });

        videoDetailPlayer.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Each state-2 report requests the page at the current voicePageIndex with an
                // empty audio id as cursor; setVoiceList uses voicePageIndex to decide between
                // building the list and appending to it.
                if (playState == 2 && mPresenter != null) {  //开始播放，拉取声量列表
                    mPresenter.getVoiceList(voicePageIndex, videoId, "");
                    if (mVideoDetail != null) {
                        playVideoClick("video_play", videoId, mVideoDetail.getTitle(), mVideoDetail.getAuthorId());
                    }
                } else if (playState == 4) {  //播放暂停，埋点
                    if (mVideoDetail != null) {
                        playVideoClick("video_stop_click", videoId, mVideoDetail.getTitle(), mVideoDetail.getAuthorId());
                    }
                } else if (playState == 3) {  //播放继续，埋点
                    if (mVideoDetail != null) {
                        playVideoClick("video_continue_playing", videoId, mVideoDetail.getTitle(), mVideoDetail.getAuthorId());
                    }
                }

            }
        });

        mTikTokController.setOnVideoPlayListener(new GeekVideoController.OnVideoPlayListener() {
            @Override
            public void playTime(int playCount, long time) {
                // Kept only for the play_time field of tracking events.
                playTime = time;
            }

            @Override
            public void updatePlayCount(int playCount) {
                // A non-empty list implies the adapter exists, because items are added only where
                // it is created. After 300 ms the list has had time to lay out; index 2, the first
                // real voice after the two placeholders, is then selected and played. Without
                // voices, the info panel and recording tip are shown instead.
                if (playCount == 1) {
                    if (volumeList.size() > 0) {
                        homeVideoInfo.setVisibility(View.GONE);
                        volumeRecycler.setVisibility(View.VISIBLE);
                        homeVoiceTip.setVisibility(View.GONE);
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
                    }


                }
            }
        });
        volumeRecycler.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // The last item's audio id is the cursor for the next page; when it has none, no
                // request is sent.
                VoiceBean bean = volumeList.get(volumeList.size() - 1);
                if (bean.getAudioId() != null) {
                    mPresenter.getVoiceList(voicePageIndex, videoId, bean.getAudioId());
                }

            }

            @Override
            protected void showPlayPosition(int playPosition, boolean isVisible) {

            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.user_icon, R.id.user_follow_img, R.id.return_btn, R.id.video_detail_more, R.id.img_play})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.user_icon:
                NiuBuriedManager.getInstance().trackClickEvent("video_owner_head_portrait_click", "点击头像");
                // The author is known only once the video detail has loaded.
                if (mVideoDetail == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The author's id is compared with the current user's id as a string; a match
                // opens the user's own profile, and any other author's profile is opened by its
                // id.
                if (TextUtils.equals(mVideoDetail.getAuthorId(), UserInfoUtils.getUserId() + "")) {
                    bundle.putBoolean("isMine", true);
                } else {
                    bundle.putBoolean("isMine", false);
                    bundle.putString("userId", mVideoDetail.getAuthorId() + "");
                }
                RouteUtils.goToActivity(this, MineAuthorActivity.class, bundle);
                break;
            case R.id.user_follow_img:
                NiuBuriedManager.getInstance().trackClickEvent("video_owner_head_portrait_plus_click", "关注");
                if (mVideoDetail == null) {
                    break;
                }
                // The toggle is optimistic: the flag flips locally and the icon updates before the
                // request is sent. The icon is selected while attendFlag is 0. getAuthorId must
                // hold a number, or parseLong throws NumberFormatException.
                mVideoDetail.setAttendFlag(mVideoDetail.getAttendFlag() == 0 ? 1 : 0);
                userFollowImg.setSelected(mVideoDetail.getAttendFlag() == 0 ? true : false);
                mPresenter.attentionOrNotByVideo(Long.parseLong(mVideoDetail.getAuthorId()), mVideoDetail.getAttendFlag());
                break;
            case R.id.return_btn:
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回");
                finish();
                break;
            case R.id.video_detail_more:
                videoClickEvent("share_click", "分享");
                // No cover info is passed; clickShare ignores it and builds the share from
                // mVideoDetail.
                morePopupWindow.setVideoCoverInfo(null, 0);
                morePopupWindow.showPopupWindow();
                break;
            case R.id.img_play:
                // Acts only while paused: the icon hides and playback resumes, undoing what
                // onSingleClick does.
                if (!videoDetailPlayer.isPlaying()) {  //如果暂停的话点击图标 继续播放
                    videoPlay.setVisibility(View.GONE);
                    videoDetailPlayer.resume();

                }
                break;
        }
    }

    @Override
    public void showVideoDetailInfo(VideoDetail videoDetail) {
        // A null detail is ignored and leaves mVideoDetail unchanged.
        if (videoDetail == null) {
            return;
        }
        this.mVideoDetail = videoDetail;
        GlideUtils.loadImageView(this, videoDetail.getCoverImage(), mTikTokController.getThumb());
        GlideUtils.loadCircleImageView(this, videoDetail.getAvatar(), userIcon);
        videoDetailPlayer.setUrl(videoDetail.getUrl());
        // Starting playback leads to state 2 in the state listener, and that fetches the first
        // page of voices.
        videoDetailPlayer.start();
        homeUserName.setText("@" + videoDetail.getNickname());
        homeVideoTitle.setText(videoDetail.getTitle());
        praiseView.setLikeContent(videoDetail.getGiveThumbsNums(), false);
        // Same rule the follow click applies after toggling: the icon is selected while attendFlag
        // is 0.
        userFollowImg.setSelected(mVideoDetail.getAttendFlag() == 0 ? true : false);
        // The second argument is false only when likeFlag is 1.
        praiseView.setLikeContent(mVideoDetail.getGiveThumbsNums(), mVideoDetail.getLikeFlag() == 1 ? false : true);
    }

    @Override
    public void setVoiceList(List<VoiceBean> voices) {
        // First page: two placeholders come first, then the page, then an end marker if the page
        // is short. For example, 7 voices give 2 + 7 + 1 = 10 items, and 10 voices give 12 items
        // with no marker, so another page can load. The adapter and layout manager are created
        // only here.
        if (voicePageIndex == 1) {
            if (voices != null && voices.size() > 0) {
                volumeList.add(new VoiceBean());
                volumeList.add(new VoiceBean());
                volumeList.addAll(voices);
                //最后一条数据
                if (voices.size() < PAGE_SIZE) {
                    VoiceBean voice = new VoiceBean();
                    voice.setState(1);
                    volumeList.add(voice);
                }
                volumeLayoutManager = new LinearLayoutManager(getContext());
                volumeAdapter = new VolumeAdapter(getContext(), volumeRecycler, volumeList);
                volumeAdapter.setOnItemClickListener(this);
                volumeRecycler.setLayoutManager(volumeLayoutManager);
                volumeRecycler.setNestedScrollingEnabled(false);
                volumeRecycler.setAdapter(volumeAdapter);
                ++voicePageIndex;
            }
        } else {
            // Later pages run only after the first page built the adapter. For example, with 12
            // items and 4 new voices, a marker is added (4 < 10), size becomes 17 and items 11 to
            // 16 are refreshed, including the old last item.
            int startIndex = volumeList.size() - 1;
            if (voices != null && voices.size() > 0) {
                volumeList.addAll(voices);
                if (voices.size() < PAGE_SIZE) {
                    VoiceBean voice = new VoiceBean();
                    voice.setState(1);
                    volumeList.add(voice);
                }
                volumeAdapter.notifyItemRangeChanged(startIndex, volumeList.size() - startIndex);
                ++voicePageIndex;
            } else if (volumeList.get(volumeList.size() - 1).getState() != 1) {
                VoiceBean voice = new VoiceBean();
                voice.setState(1);
                volumeList.add(voice);
                volumeAdapter.notifyItemRangeChanged(startIndex, 1);
            }
        }
    }

    @Override
    public void clickShare(int type, SmallVideoListData.VideoCoverInfo videoCoverInfo) {
        dealWithShareAndCopy(type);
    }

    @Override
    public void clickDownload(String url, String videoId) {
        videoClickEvent("share_keep_local_click", "保存本地");
        // The URL comes from the video detail, so nothing is saved before it has loaded.
        if (mVideoDetail == null) {
            return;
        }
        downloadPopup.showPopupWindow();
        // The file is named after this activity's videoId with ".mp4", under
        // DownloadUtils.DOWNLOAD_CAMERA; progress and completion come back through the handler.
        String downLoadPath = DownloadUtils.DOWNLOAD_CAMERA + this.videoId + ".mp4";
        DownloadUtils.downloadApp(handler, mVideoDetail.getUrl(), downLoadPath);
    }

    @Override
    public void clickReport(String videoId) {
        videoClickEvent("share_report_click", "举报");
        // Passes this activity's own videoId, not the parameter, to ReportActivity. Unlike share
        // and download, it works before the detail loads; only the tracking event is skipped then.
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("videoId", this.videoId);
        startActivity(intent);
    }

    @Override
    public void onDoubleClick() {
        NiuBuriedManager.getInstance().trackClickEvent("duble_click_video_click", "双击");
        // A double tap on the like layer drives the praise view, in addition to the double-tap
        // tracking event.
        praiseView.likeWithPraise();

    }

    @Override
    public void onSingleClick() {
        // Pausing shows the play icon, and tapping that icon resumes playback through the img_play
        // click.
        if (videoDetailPlayer != null && videoDetailPlayer.isPlaying()) {
            videoPlay.setVisibility(View.VISIBLE);
            videoDetailPlayer.pause();
        }
    }

    @Override
    public void onChecked(boolean isCheck) {
        NiuBuriedManager.getInstance().trackClickEvent("like_click", "喜欢");
        if (mVideoDetail != null) {
            // The like flag toggles between 1 and 0; as in the feed, "0" likes and "1" takes it back.
            mVideoDetail.setLikeFlag(mVideoDetail.getLikeFlag() == 1 ? 0 : 1);
            mPresenter.likeOrNotByVideo(videoId, isCheck ? "0" : "1");
        }
    }

    private void dealWithShareAndCopy(int type) {
        // Type 1 maps to share type 2 (moments), type 2 to share type 1 (chat) and type 3 to share
        // type 5. All three build the link as the share URL followed by the video id, so nothing is
        // shared before the video detail has loaded.
        if (mVideoDetail == null) {
            return;
        }
        switch (type) {
            // Cases 1 and 2 differ only in share type and tracking event; case 3 builds the same
            // entity with share type 5.
            case 1:
                videoClickEvent("share_wechat_circle_of_friends_click", "朋友圈分享");
                ShareEntity entity = new ShareEntity();
                entity.setTitle(mVideoDetail.getTitle());
                entity.setDesc(getString(R.string.share_msg));
                entity.setImgsUrl(mVideoDetail.getCoverImage());
                entity.setLink(H5Constants.getShareUrl() + mVideoDetail.getId());
                entity.setShareType(2);
                //微信分享
                CustomShareView customShareView = new CustomShareView(VideoDetailActivity.this, "", entity);
                customShareView.singleShare(VideoDetailActivity.this, entity);
                break;
            case 2:
                videoClickEvent("share_wechat_click", "微信分享");
                ShareEntity wxEntity = new ShareEntity();
                wxEntity.setTitle(mVideoDetail.getTitle());
                wxEntity.setDesc(getString(R.string.share_msg));
                wxEntity.setImgsUrl(mVideoDetail.getCoverImage());
                wxEntity.setLink(H5Constants.getShareUrl() + mVideoDetail.getId());
                wxEntity.setShareType(1);
                //微信分享
                CustomShareView wxShareView = new CustomShareView(VideoDetailActivity.this, "", wxEntity);
                wxShareView.singleShare(VideoDetailActivity.this, wxEntity);

                break;
            // Unlike the other two cases, this one records no tracking event.
            case 3:
                ShareEntity copyEntity = new ShareEntity();
                copyEntity.setTitle(mVideoDetail.getTitle());
                copyEntity.setDesc(getString(R.string.share_msg));
                copyEntity.setImgsUrl(mVideoDetail.getCoverImage());
                copyEntity.setLink(H5Constants.getShareUrl() + mVideoDetail.getId());
                copyEntity.setShareType(5);
                new CustomShareView(VideoDetailActivity.this, "", copyEntity).singleShare(VideoDetailActivity.this, copyEntity);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause: the video pauses and voice playback is paused whenever the activity
        // leaves the foreground, and tracking marks page start and end for each visible period.
        if (videoDetailPlayer != null) {
            videoDetailPlayer.resume();
        }

        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoDetailPlayer != null) {
            videoDetailPlayer.pause();
        }
        // The adapter exists only after a non-empty first page of voices.
        if (volumeAdapter != null) {
            volumeAdapter.pause();
        }
        NiuBuriedManager.getInstance().
                onPageEnd("video_detail_page", "play_page_view_page", "播放页面浏览");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recorded with the last reported playTime before release, and only if the detail ever
        // loaded.
        if (mVideoDetail != null) {
            playVideoClick("video_unfinished_closed", videoId, mVideoDetail.getTitle(), mVideoDetail.getAuthorId());
        }
        if (videoDetailPlayer != null) {
            // Release comes after the tracking call; it is the last call made to the player.
            videoDetailPlayer.release();
        }
    }

    @Override
    public void onVoicePlayCompelte(int position) {
        if (videoDetailPlayer != null) {
            videoDetailPlayer.setMute(false);
        }
    }

    @Override
    public void onVoiceItemClick(int position) {
        // Guards calls made before the first non-empty page, including the delayed runnables,
        // because the layout manager is created together with the adapter.
        if (volumeRecycler == null || volumeLayoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = volumeLayoutManager.findFirstVisibleItemPosition();
        // findViewHolderForAdapterPosition returns null for items not laid out; the holders are
        // looked up before scrolling, so they reflect the current layout.
        VolumeAdapter.VolumeHolder cViewHolder = (VolumeAdapter.VolumeHolder) volumeRecycler.findViewHolderForAdapterPosition(position);
        VolumeAdapter.VolumeHolder lViewHolder = (VolumeAdapter.VolumeHolder) volumeRecycler.findViewHolderForAdapterPosition(volumeAdapter.getLastPosition());
        VolumeAdapter.VolumeHolder beforeHolder = (VolumeAdapter.VolumeHolder) volumeRecycler.findViewHolderForAdapterPosition(position - 1);

        // Below the first visible item, the list scrolls down by the y of the item above the
        // clicked one, bringing that item to the top. For example, with item 3 first visible,
        // clicking 5 scrolls by the y of item 4. Otherwise, it scrolls up by the y of the item
        // below, except at position 0.
        if (position > firstVisibleItemPosition) {
            View view = volumeLayoutManager.findViewByPosition(position - 1);
            if (view != null && volumeRecycler != null) {
                volumeRecycler.smoothScrollBy(0, (int) (view.getY()));
            }
        } else if (position != 0) {
            View view = volumeLayoutManager.findViewByPosition(position + 1);
            if (view != null) {
                volumeRecycler.smoothScrollBy(0, -(int) (view.getY()));
            }
        }
        //更新view
        if (lViewHolder != null && lViewHolder.voiceView != null) {
            lViewHolder.voiceView.changeVoiceView(false);
        } else if (beforeHolder != null && beforeHolder.voiceView != null) {
            beforeHolder.voiceView.changeVoiceView(true);
        }
        if (cViewHolder != null && cViewHolder.voiceView != null) {
            cViewHolder.voiceView.changeVoiceView(true);
        } else if (beforeHolder != null && beforeHolder.voiceView != null) {
            beforeHolder.voiceView.changeVoiceView(true);
        }
        // Stored so the next click can reset this holder.
        volumeAdapter.setLastPosition(position);
    }

    @Override
    public void onVoiceStart(int position) {

        if (videoDetailPlayer != null) {
            videoDetailPlayer.setMute(true);
        }
    }

    @Override
    public void onVoiceDelete(int position) {
        // Removing the item shifts every later item up one place, which is why the following range
        // is refreshed.
        volumeList.remove(position);
        volumeAdapter.notifyItemRemoved(position);
        volumeAdapter.notifyItemRangeChanged(position, volumeList.size() - position);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // After 300 ms, the item now at this position is the one that followed the deleted
                // voice. It is selected and played if it has an audio id; otherwise it is only
                // selected, as when the deleted voice was last or the end marker moved up.
                if (position < volumeList.size() && volumeList.get(position).getAudioId() != null) {
                    onVoiceItemClick(position);
                    volumeAdapter.playVoice(position);
                } else {
                    onVoiceItemClick(position);
                }
            }
        }, 300);
    }


    /**
     * Every call passes the activity's own videoId; play_time is the last value from the
     * controller, sent as a string.
     */
    private void playVideoClick(String playType, String videoId, String videoName, String userId) {
        HomeVideoPlay play = new HomeVideoPlay();
        play.play_time = playTime + "";
        play.play_type = playType;
        play.content_id = videoId;
        play.content_title = videoName;
        play.video_owner_user_id = userId;
        NiuBuriedManager.getInstance().trackClickEvent("play", "视频各播放动作事件", play);
    }

    private void videoClickEvent(String eventCode, String eventTitle) {
        // Events fired before the detail loads, such as an early share or recording, are dropped.
        if (mVideoDetail != null) {
            HomeClickCommonData clickCommonData = new HomeClickCommonData();
            clickCommonData.content_id = mVideoDetail.getId();
            clickCommonData.video_owner_user_id = mVideoDetail.getAuthorId();
            clickCommonData.content_title = mVideoDetail.getTitle();
            NiuBuriedManager.getInstance().trackClickEvent(eventCode, eventTitle, clickCommonData);

        }

    }

    /**
     * Created with the activity on the thread that builds it. It runs the delayed voice-selection
     * runnables and receives the download messages that clickDownload hands to
     * DownloadUtils.downloadApp.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000: //下载进度
                    // arg1 carries the progress value, which goes straight to the popup.
                    downloadPopup.setDownLoadProgress(msg.arg1);
                    break;
                case 1001: //下载完成
                    downloadPopup.dismiss();
                    ToastUtils.showSmallToast("视频已保存/DCIM/Camera/文件夹");
                    break;
            }
        }
    };
}
