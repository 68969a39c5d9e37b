/*
 * Adapts a list of short-video entries into full-item pages, each with its own IjkVideoView
 * player, cover thumbnail, author avatar, and like, follow, more and play controls.
 * onBindViewHolder resets the recycled holder for the entry at that position and rewires all its
 * listeners. Taps then toggle playback, send like or follow requests through LwRequest, post
 * navigation events, or open a shared bottom popup. The popup calls back into clickShare,
 * clickDownload and clickReport; the last two read the entry at currentPosition, which is set only
 * when an item's more button is tapped. Most actions also send a tracking event through
 * videoClickEvent, and playback progress goes to an optional treasure listener.
 */
package com.pelvivel.shengka.video.module.home.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.agile.frame.integration.EventBusManager;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.pelvivel.share.entity.ShareEntity;
import com.pelvivel.share.view.CustomShareView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.constants.H5Constants;
import com.pelvivel.shengka.video.module.home.bean.SmallVideoListData;
import com.pelvivel.shengka.video.module.home.controller.GeekVideoController;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;
import com.pelvivel.shengka.video.module.home.events.VideoAuthorEvent;
import com.pelvivel.shengka.video.module.home.listener.OnTreasureOperationListener;
import com.pelvivel.shengka.video.module.home.presenter.HomeFragmentPresenter;
import com.pelvivel.shengka.video.module.message.activity.ReportActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.dialog.FastLoginDialog;
import com.pelvivel.shengka.video.module.versionupdate.DownloadUtils;
import com.pelvivel.shengka.video.module.widget.LikeAnimationView;
import com.pelvivel.shengka.video.module.widget.LoveLayout;
import com.pelvivel.shengka.video.module.widget.popupWindow.DownloadPopup;
import com.pelvivel.shengka.video.module.widget.popupWindow.SlideFromBottomPopup;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.HomeClickCommonData;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GeekVideoAdapter extends RecyclerView.Adapter<GeekVideoAdapter.VideoHolder> implements SlideFromBottomPopup.OnMoreClickListener {
    private List<SmallVideoListData.VideoCoverInfo> videos;
    /**
     * Position of the item whose more popup was last opened; it stays -1 until the first such tap.
     */
    private int currentPosition = -1;
    private Activity context;
    /**
     * The popups and the login dialog are built once per adapter and shared by all items, so the
     * popup is pointed at the current entry before each showing.
     */
    private SlideFromBottomPopup morePopupWindow;
    private DownloadPopup downloadPopup;
    private HomeFragmentPresenter presenter;
    private RxPermissions rxPermissions;
    private final FastLoginDialog fastLoginDialog;
    private OnTreasureOperationListener treasureOperationListener;
    public GeekVideoAdapter(RxPermissions rxPermissions, List<SmallVideoListData.VideoCoverInfo> videos, Activity context, HomeFragmentPresenter presenter) {
        this.videos = videos;
        this.context = context;
        this.presenter = presenter;
        morePopupWindow = new SlideFromBottomPopup(context);
        // Registers this adapter as the popup's callback for share, download and report.
        morePopupWindow.setOnMoreClickListener(this);
        downloadPopup = new DownloadPopup(context);
        this.rxPermissions = rxPermissions;

        fastLoginDialog = new FastLoginDialog(context);
    }

    /**
     * Optional; while it is unset, play-time, play-count and play-state callbacks are not
     * forwarded anywhere.
     */
    public void setTreasureOperationListener(OnTreasureOperationListener treasureOperationListener) {
        this.treasureOperationListener = treasureOperationListener;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.geek_video_item,parent,false);

        return new VideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        // Holders are recycled, so every view state and listener below is reset for this entry
        // rather than assumed fresh.
        final SmallVideoListData.VideoCoverInfo videoCoverInfo = videos.get(position);
        GlideUtils.loadImageView(context, videoCoverInfo.getCoverImage(), holder.mTikTokController.getThumb());
        GlideUtils.loadCircleImageView(context, videoCoverInfo.getAvatar(), holder.userIcon);
        holder.ijkVideoView.setUrl(videoCoverInfo.getUrl());
        // Tags the item view with the bound position; a later rebind of this holder overwrites it.
        holder.itemView.setTag(position);
        // Hides a play icon that may still be visible from the entry this holder showed before.
        holder.videoPlay.setVisibility(View.GONE);
        // The second argument is true whenever likeFlag is anything but 1; for example, 0 gives
        // true and 1 gives false.
        holder.praiseView.setLikeContent(videoCoverInfo.getGiveThumbsNums(), videoCoverInfo.getLikeFlag() != 1);
        // The follow button is selected when attendFlag is 0, which matches what
        // attentionOrNotByVideo sets after a successful request.
        holder.homeFollowImg.setSelected(videoCoverInfo.getAttendFlag() == 0);
        holder.homeVideoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which entry the popup belongs to, for later use by clickDownload and
                // clickReport.
                currentPosition = position;

                videoClickEvent("share_click", "分享", videoCoverInfo);

                morePopupWindow.setVideoCoverInfo(videoCoverInfo, position);
                morePopupWindow.showPopupWindow();
            }
        });
        //双击点赞
        holder.videoLikeView.setOnLikeVideoListener(new LoveLayout.OnLikeVideoListener() {
            @Override
            public void onDoubleClick() {
                videoClickEvent("duble_click_video_click", "双击喜欢", videoCoverInfo);

                holder.praiseView.likeWithPraise();
            }

            @Override
            public void onSingleClick() {
                // A single tap toggles playback, showing the play icon while paused and hiding it
                // on resume.
                if (holder.ijkVideoView.isPlaying()) {
                    holder.videoPlay.setVisibility(View.VISIBLE);
                    holder.ijkVideoView.pause();
                } else {
                    holder.videoPlay.setVisibility(View.GONE);
                    holder.ijkVideoView.resume();
                }
            }
        });
        holder.videoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play icon only resumes playback; a tap while the video is already playing
                // does nothing.
                if (!holder.ijkVideoView.isPlaying()) {
                    holder.videoPlay.setVisibility(View.GONE);
                    holder.ijkVideoView.resume();
                }
            }
        });
        holder.praiseView.setOnLikeCheckedListener(new LikeAnimationView.OnLikeCheckedListener() {
            @Override
            public void onChecked(boolean isCheck) {
                // The like request is sent only for a logged-in user, but the click is tracked
                // either way.
                if(UserInfoUtils.isLogin()){
                    likeOrNotVideo(videoCoverInfo.getId(), isCheck);
                }
                videoClickEvent("like_click", "喜欢", videoCoverInfo);
            }
        });
        holder.homeFollowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NiuBuriedManager.getInstance().trackClickEvent("video_owner_head_portrait_plus_click", "关注用户");
                if (!UserInfoUtils.isLogin()) {
                    //用户未登录,弹出快捷登录框,登录完成后再关注.
                    if (!fastLoginDialog.isShowing()) {
                        // The follow is deferred until login completes, and the toggle is computed
                        // at that moment from the entry's current attendFlag.
                        fastLoginDialog.setOnLoginDoneListener(new FastLoginDialog.onLoginDoneListener() {
                            @Override
                            public void onLoginDone() {
                                // Skips entries without an author id; a non-empty id must still be
                                // a decimal long for Long.parseLong.
                                if(!TextUtils.isEmpty(videoCoverInfo.getAuthorId())) {
                                    attentionOrNotByVideo(Long.parseLong(videoCoverInfo.getAuthorId()), videoCoverInfo.getAttendFlag() == 1 ? 0 : 1, holder.homeFollowImg, videoCoverInfo);
                                }
                            }
                        });
                        // Shows the dialog only while the activity is not finishing, and the title
                        // is set after show.
                        if (context != null && !context.isFinishing()) {
                            fastLoginDialog.show();
                            fastLoginDialog.setTitle("请重新登录");
                        }
                    }
                } else {
                    if(!TextUtils.isEmpty(videoCoverInfo.getAuthorId())) {
                        // Toggles the follow: attendFlag 1 requests type 0, and any other value
                        // requests type 1.
                        attentionOrNotByVideo(Long.parseLong(videoCoverInfo.getAuthorId()),videoCoverInfo.getAttendFlag()==1?0:1, holder.homeFollowImg, videoCoverInfo);
                    }
                }
            }
        });
        holder.userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NiuBuriedManager.getInstance().trackClickEvent("video_owner_head_portrait_click", "用户头像");
                // Posts the open_author action first and then the author's id, each as a separate
                // bus event.
                MainEventBus mainEventBus = new MainEventBus();
                mainEventBus.action = "open_author";
                EventBusManager.getInstance().post(mainEventBus);
                EventBusManager.getInstance().post(new VideoAuthorEvent(videoCoverInfo.getAuthorId()));
            }
        });
        // Forwards play statistics to the optional treasure listener, tagging play time with this
        // entry's id.
        holder.mTikTokController.setOnVideoPlayListener(new GeekVideoController.OnVideoPlayListener() {
            @Override
            public void playTime(int count, long time) {
                if (treasureOperationListener != null) {
                    treasureOperationListener.showVideoPlayInfo(videoCoverInfo.getId(), count, time);
                }
            }

            @Override
            public void updatePlayCount(int count) {
                if (treasureOperationListener != null) {
                    treasureOperationListener.updatePlayCount(count);
                }
            }
        });
        // Clearing first stops listeners from earlier binds of this recycled holder from piling up
        // and reporting an older entry's id.
        holder.ijkVideoView.clearOnVideoViewStateChangeListeners();
        holder.ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                LogUtils.d("GeekVideoAdapter", "playState---->" + playState);
                // Every play-state change is reported with this entry's id before the play icon is
                // updated.
                if (treasureOperationListener != null) {
                    treasureOperationListener.onStartPlayVideo(playState, videoCoverInfo.getId());
                }
                // State 4 shows the play icon and state 3 hides it; any other state leaves it as
                // it is.
                if (playState == 4) {
                    holder.videoPlay.setVisibility(View.VISIBLE);
                } else if (playState == 3) {
                    holder.videoPlay.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which the adapter holds by reference.
        return videos.size();
    }

    //分享点击事件
    @Override
    public void clickShare(int type, SmallVideoListData.VideoCoverInfo videoCoverInfo) {
        // The generic share_click is tracked for every type, and types 1 and 2 add their own event
        // inside dealWithShareAndCopy.
        videoClickEvent("share_click", "分享", videoCoverInfo);

        dealWithShareAndCopy(type, videoCoverInfo);
    }

    /**
     * Builds the same share entity for each known type, with a link made of the share base URL
     * followed by the video id; the types differ only in share type, tracking and the permission
     * step. An unknown type does nothing.
     */
    private void dealWithShareAndCopy(int type, SmallVideoListData.VideoCoverInfo videoCoverInfo) {
        CustomShareView customShareView;
        switch (type) {
            case 1:
                // 朋友圈
                videoClickEvent("share_wechat_circle_of_friends_click", "朋友圈", videoCoverInfo);
                ShareEntity shareEntity1 = new ShareEntity();
                shareEntity1.setTitle(videoCoverInfo.getTitle());
                shareEntity1.setDesc(context.getString(R.string.share_msg));
                shareEntity1.setImgsUrl(videoCoverInfo.getCoverImage());
                shareEntity1.setLink(H5Constants.getShareUrl() + videoCoverInfo.getId());
                // The mapping is: type 1 gives share type 2, type 2 gives share type 1, and type 3
                // gives share type 5.
                shareEntity1.setShareType(2);
                customShareView = new CustomShareView(context, "", shareEntity1);
                customShareView.singleShare(context, shareEntity1);
                break;
            case 2:
                // 微信
                videoClickEvent("share_wechat_click", "微信", videoCoverInfo);
                ShareEntity shareEntity2 = new ShareEntity();
                shareEntity2.setTitle(videoCoverInfo.getTitle());
                shareEntity2.setDesc(context.getString(R.string.share_msg));
                shareEntity2.setImgsUrl(videoCoverInfo.getCoverImage());
                shareEntity2.setLink(H5Constants.getShareUrl() + videoCoverInfo.getId());
                shareEntity2.setShareType(1);
                customShareView = new CustomShareView(context, "", shareEntity2);
                customShareView.singleShare(context, shareEntity2);
                break;
            case 3:
                ShareEntity shareEntity3 = new ShareEntity();
                shareEntity3.setTitle(videoCoverInfo.getTitle());
                shareEntity3.setDesc(context.getString(R.string.share_msg));
                shareEntity3.setImgsUrl(videoCoverInfo.getCoverImage());
                shareEntity3.setLink(H5Constants.getShareUrl() + videoCoverInfo.getId());
                shareEntity3.setShareType(5);
                     customShareView = new CustomShareView(context, "", shareEntity3);
                final CustomShareView finalCustomShareView = customShareView;
                // Type 3 first asks for storage read and write permission, and the share runs once
                // the user has answered, whatever the answer.
                rxPermissions.request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(granted -> {
                    if (granted) {
                        finalCustomShareView.singleShare(context, shareEntity3);
                    } else {
                        finalCustomShareView.singleShare(context, shareEntity3);
                    }
                });

                break;
        }
    }

    //下载视频
    @Override
    public void clickDownload(String url, String videoId) {
        // Shows the progress popup before the download starts, so progress messages have something
        // to update.
        downloadPopup.showPopupWindow();
        // Uses currentPosition from the last more-button tap, which must still be a valid index
        // into the list.
        videoClickEvent("share_keep_local_click", "视频下载", videos.get(currentPosition));
        // For example, videoId 42 is saved as DOWNLOAD_CAMERA followed by 42.mp4.
        String downLoadPath = DownloadUtils.DOWNLOAD_CAMERA + videoId + ".mp4";
        // Progress and completion come back as messages to the handler below.
        DownloadUtils.downloadApp(handler, url, downLoadPath);
    }

    @Override
    public void clickReport(String id) {
        // Also relies on currentPosition from the more-button tap that opened the popup.
        videoClickEvent("share_report_click", "举报", videos.get(currentPosition));
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("videoId", id);
        context.startActivity(intent);
    }

    // 1000: 下载进度, 1001: 下载完成
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:

                    downloadPopup.setDownLoadProgress(msg.arg1);
                    break;
                case 1001:

                    downloadPopup.dismiss();

                    ToastUtils.showSmallToast("视频已保存/DCIM/Camera/文件夹");

                    break;
                default:
                    break;
            }
        }
    };


    /**
     * @param videoId   视频id
     * @param likeState 喜欢状态
     */
    private void likeOrNotVideo(String videoId, boolean likeState) {
        // likeState true sends "0" and false sends "1". The response and failure are ignored, so
        // the praise view keeps whatever state the tap gave it.
        LwRequest.likeOrNotByVideo(videoId, likeState ? "0" : "1", new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {

            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * 关注或取消关注视频作者,成功后更新关注按钮状态和 attendFlag.
     */
    private void attentionOrNotByVideo(long attentionUserId, int attentionType, final ImageView followImage, final SmallVideoListData.VideoCoverInfo videoCoverInfo) {
        // Only a non-null success body updates the button and the entry's attendFlag, which keeps
        // the two in step; on failure neither changes.
        LwRequest.attentionOrNotByVideo(attentionUserId, attentionType, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse responseData) {
                if (null != responseData) {
                    // Example: attentionType 0 selects the button and stores attendFlag 0, so the
                    // next tap requests type 1.
                    followImage.setSelected(attentionType == 0);
                    videoCoverInfo.setAttendFlag(attentionType);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        private ImageView userIcon;
        private LoveLayout videoLikeView;
        private LikeAnimationView praiseView;
        public IjkVideoView ijkVideoView;
        private GeekVideoController mTikTokController;
        private TextView homeVideoMore;
        private ImageView homeFollowImg;
        private ImageView videoPlay;

        /**
         * Each holder gets its own controller and player setup once here, while onBindViewHolder
         * only swaps the URL, media and listeners.
         */
        VideoHolder(View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.user_icon);
            videoLikeView = itemView.findViewById(R.id.video_like_view);
            praiseView = itemView.findViewById(R.id.home_praise_view);
            ijkVideoView = itemView.findViewById(R.id.small_video_player);
            mTikTokController = new GeekVideoController(context);
            ijkVideoView.setBackgroundColor(Color.TRANSPARENT);
            ijkVideoView.setVideoCategory(1);
            // Looping makes a finished video replay instead of stopping.
            ijkVideoView.setLooping(true);
            ijkVideoView.setVideoController(mTikTokController);
            ijkVideoView.addToVideoViewManager();
            homeVideoMore = itemView.findViewById(R.id.home_video_more);
            homeFollowImg = itemView.findViewById(R.id.home_follow_img);
            videoPlay = itemView.findViewById(R.id.img_play);
        }
    }

    private void videoClickEvent(String eventCode, String eventName, SmallVideoListData.VideoCoverInfo videoCoverInfo) {
        // Null entries are ignored, so callers need no null check of their own.
        if (videoCoverInfo != null) {
            HomeClickCommonData homeClickCommonData = new HomeClickCommonData();
            homeClickCommonData.content_id = videoCoverInfo.getId();
            homeClickCommonData.video_owner_user_id = videoCoverInfo.getAuthorId();
            homeClickCommonData.content_title = videoCoverInfo.getTitle();
            NiuBuriedManager.getInstance().trackClickEvent(eventCode, eventName, homeClickCommonData);
        }
    }
}
