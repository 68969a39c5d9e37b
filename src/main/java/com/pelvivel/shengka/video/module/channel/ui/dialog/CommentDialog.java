/*
 * Shows a bottom dialog that lists a video's voice comments, loads them a page at a time from the
 * presenter as the list scrolls, and records new clips that are uploaded to OSS and then published
 * through the presenter. A tap on a row can open the author's profile, play or stop that clip on
 * one shared MediaPlayer, like or unlike it, follow or unfollow its author, delete it, or start a
 * chat or a friend picker. The presenter calls back into setContentVoiceInfo, delVoice,
 * attentionOrNot and thumbsUpVoice, which change the adapter's list by the position that was sent
 * with the request. The video id and comment count are read when the view is set up, and the video
 * object is read when clicks and recordings build tracking events. Listening time is reported
 * whenever a clip is stopped, switched away from or finishes.
 */
package com.pelvivel.shengka.video.module.channel.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.di.component.AppComponent;
import com.agile.frame.utils.DeviceUtils;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.aliOss.OssServiceManager;
import com.pelvivel.shengka.video.aliOss.callback.OnOSSUploadFileCallback;
import com.pelvivel.shengka.video.base.AppBaseDialogFragment;
import com.pelvivel.shengka.video.module.channel.contract.CommentContract;
import com.pelvivel.shengka.video.module.channel.di.component.DaggerCommentComponent;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelVideo;
import com.pelvivel.shengka.video.module.channel.presenter.CommentPersenter;
import com.pelvivel.shengka.video.module.channel.ui.adapter.CommentAdapter;
import com.pelvivel.shengka.video.module.home.bean.VoiceBean;
import com.pelvivel.shengka.video.module.message.activity.UserChatActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.ChatFriendActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.module.mine.model.SelectedFriendEvent;
import com.pelvivel.shengka.video.module.widget.MyXrefreshViewFooter;
import com.pelvivel.shengka.video.module.widget.RecordButton;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.VideoOwnerUser;
import com.sk.niustatistic.bean.VoiceChatClick;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 语音气泡列表弹窗
 */
public class CommentDialog extends AppBaseDialogFragment<CommentPersenter> implements CommentContract.View, View.OnClickListener, BaseAdapter.OnRecyclerViewItemClickListener {

    Unbinder bind;

    /**
     * Found by id in setupView; initData and initListener both use it, so they must run after that
     * lookup.
     */
    RecyclerView rcMessage;

    RecordButton mRecordBtn;

    /**
     * Holds the list that the presenter callbacks index by adapter position; it starts empty in
     * initData.
     */
    private CommentAdapter commentAdapter;

    private ImageView ivBack;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Given to the adapter as its load-more view; the scroll listener sets it to refreshing and
     * setContentVoiceInfo sets it to finished or complete.
     */
    private MyXrefreshViewFooter myXrefreshViewFooter;

    //一页的容量
    public static int DEFAULT_PAGE_SIZE = 20;

    //是否到底部
    private boolean isEndPage = false;
    //是否正在加载
    private boolean isLoadingMore = false;
    /**
     * Video whose comments are shown; it is sent with every getVoiceList, publishVoice and
     * requestAttentionFriends call and stays null if setVideoID is never called.
     */
    private String videoID;
    /**
     * Adapter position of the last tapped voice row, or -1 when there is none; onItemClick
     * compares it with the new tap to choose between stopping the same clip and switching to
     * another.
     */
    private int clickPosition = -1;
    /**
     * One player is shared by all rows; the voice branch releases it and creates a new one for
     * each clip, and onPause, dismiss and onDismiss release it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Count text from setVoiceNum, shown in the header by setupView; if it is still null then,
     * string concatenation shows the word null before the suffix.
     */
    private String commentNums;
    /**
     * Audio id of the viewer's own clip for which the friend picker was opened;
     * selectedFriendEvent sends it together with the chosen user ids.
     */
    String voiceId;
    /**
     * Gives the content id, title and category fields for every tracking event; it is dereferenced
     * on recording and on most row taps, so setVideo has to be called before those.
     */
    ChannelVideo video;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the frameless style takes
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.MyMiddleDialogStyle);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection supplies mPresenter, with this dialog bound as its view, before any presenter
        // call is made.
        DaggerCommentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Called from setupView after initData, because the scroll listener needs the layout manager
     * and footer that initData creates.
     */
    private void initListener() {
        ivBack.setOnClickListener(this);

        //滚动监听
        rcMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging is driven by the last visible position, not by reaching the very bottom
                // of the list.
                int position = linearLayoutManager.findLastVisibleItemPosition();
                int checkPosition = position % DEFAULT_PAGE_SIZE;
                // With a page size of 20, a request fires once position mod 20 is above 10;
                // position 11 on the first page or 31 on the second fires, while positions 0 to 10
                // of any page do not.
                if (checkPosition > DEFAULT_PAGE_SIZE / 2) {
                    if (isEndPage || isLoadingMore) {
                        return;//到底了或者正在返回
                    } else {
                        // Set before the request so that further scroll events are ignored until
                        // setContentVoiceInfo clears the flag.
                        isLoadingMore = true;
                        myXrefreshViewFooter.onStateRefreshing();
                        // Only the video id and page size are passed; the presenter decides which
                        // page is next.
                        mPresenter.getVoiceList(videoID, DEFAULT_PAGE_SIZE);
                    }
                }
            }
        });

        /**
         * 录音按钮的监听
         */
        mRecordBtn.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                // The upload only starts if a file exists at the recorded path; otherwise the
                // recording is dropped without any message.
                File file = new File(audioPath);
                if (file.exists()) {
                    // Uploads under a name made by Utils.getOSSFileName with the amr extension;
                    // the callbacks below handle progress, success and failure.
                    OssServiceManager.getInstance().asyncUploadLocalFile(Utils.getOSSFileName("amr"), audioPath, new OnOSSUploadFileCallback() {
                        @Override
                        public void onProgress(long currentSize, long total) {
                            LogUtils.d(TAG, "OSS--currentSize--->" + currentSize + "   total----->" + total);
                        }

                        @Override
                        public void onSuccess(PutObjectResult result, String ossPath) {
                            // On success, the OSS path and the recorded time are passed to the
                            // presenter to publish the comment; nothing in this dialog refreshes
                            // the list here.
                            LogUtils.d(TAG, "OSS--currentSize--->" + result.getStatusCode());
                            //发布语音
                            mPresenter.publishVoice(videoID, ossPath, time, "上海");
                        }

                        @Override
                        public void onFailed(String errorCode, String msg) {
                            // Upload failures are only logged, and the user sees no message from
                            // this code.
                            LogUtils.d(TAG, "OSS--currentSize--->" + errorCode);
                        }
                    });
                    LogUtils.d(TAG, "录音结束回调--path--->" + audioPath + "   time----->" + time);
                }
            }

            @Override
            public void onShow() {
                //按钮开始显示
            }

            @Override
            public void onDismiss() {
                //按钮消失
            }

            @Override
            public void recording() {
                // Called by the record button; it only reports a click event built from the
                // current video's fields, so video must already be set.
                VoiceChatClick chatClick = new VoiceChatClick();
                chatClick.setContent_id(video.getId());
                chatClick.setContent_title(video.getTitle());
                chatClick.setContent_cate_id(video.getContentCategoryCode());
                chatClick.setContent_cate_name(video.getContentCategoryName());
                NiuBuriedManager.getInstance().trackClickEvent("hold_to_speech_click","\"按住发言\"按钮点击",chatClick);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        int dm;
        // The height is fixed at 289dp converted to pixels; width -1 is MATCH_PARENT, and BOTTOM
        // gravity docks the window at the screen's lower edge.
        dm = (int) DeviceUtils.dpToPixel(getContext(), 289f);
        getDialog().getWindow().setLayout(-1, dm);
        getDialog().setCanceledOnTouchOutside(true); //外部点击取消
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds an empty list and adapter, attaches the load-more footer and the item click handler,
     * then asks for the first page; rows appear only once setContentVoiceInfo adds them.
     */
    private void initData() {

        myXrefreshViewFooter = new MyXrefreshViewFooter(getActivity());

        List<VoiceBean> infos = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcMessage.setLayoutManager(linearLayoutManager);
        // This list object becomes the adapter's data, which delVoice, attentionOrNot and
        // thumbsUpVoice later read back through getInfos.
        commentAdapter = new CommentAdapter(infos);
        commentAdapter.setCustomLoadMoreView(myXrefreshViewFooter);
        rcMessage.setAdapter(commentAdapter);

        commentAdapter.setOnItemClickListener(this);
        mPresenter.getVoiceList(videoID, DEFAULT_PAGE_SIZE);
    }

    @Override
    protected void setupView(View view, @Nullable Bundle savedInstanceState) {
        TextView tvCommentNum = view.findViewById(R.id.comment_num);
        String num = this.commentNums;
        // The header is filled once, from whatever setVoiceNum stored before the view was built;
        // later calls to setVoiceNum do not change it.
        tvCommentNum.setText(num + "条评论");


        rcMessage = view.findViewById(R.id.rc_comment_message);
        ivBack = view.findViewById(R.id.iv_back);
        mRecordBtn = view.findViewById(R.id.btnAudio);


        // initData must come before initListener, since the scroll listener reads the layout
        // manager and footer that initData creates.
        initData();
        initListener();
    }

    @Override
    protected int getLayoutId() {
        // The window is set up while the layout id is requested, so the title feature is requested
        // before content is set; the null check skips this when no dialog exists.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0)); //设置对话框的背景为透明 会导致整个对话框的背景无阴影效果；否则默认透明背景会有层浅阴影
        }
        return R.layout.channel_comment_dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                //消失弹窗
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal, including a touch outside the dialog, reports a close event and then
        // stops and releases the player.
        super.onDismiss(dialog);
        NiuBuriedManager.getInstance().trackClickEvent("close_click","\"关闭\"按钮点击");
        try {
            // A playing player is stopped first, then released. Any exception from an already
            // released player is swallowed.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        // Stops and releases only a player that is playing; an idle player is left for onDismiss,
        // which releases it either way.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {

        }
        // Playback is stopped before the dialog itself is closed.
        super.dismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {

    }

    public String getVideoID() {
        return videoID;
    }

    /**
     * Must be set before the view is created, because initData requests the first page with it.
     */
    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    /**
     * Presenter callback for one page: it finishes the footer, allows the next request, appends
     * the rows, and marks the end when fewer than 20 came back, so a page of 7 rows ends paging
     * for good.
     */
    @Override
    public void setContentVoiceInfo(List<VoiceBean> voiceBeanList) {
        //设置footerview状态
        myXrefreshViewFooter.onStateFinish(true);
        //可以请求下一页
        isLoadingMore = false;
        //添加数据
        commentAdapter.addList(voiceBeanList);
        //返回的数量不足一页，说明已经到底部了
        if (voiceBeanList.size() < DEFAULT_PAGE_SIZE) {
            myXrefreshViewFooter.onStateComplete();
            isEndPage = true;
        }
    }

    @Override
    public void delVoice(int position) {
        // Removes from the adapter's own list and animates only that row; the position is the one
        // sent with the delete request.
        List<VoiceBean> voiceBeanList = commentAdapter.getInfos();
        voiceBeanList.remove(position);
        commentAdapter.notifyItemRemoved(position);
    }

    @Override
    public void attentionOrNot(int type, int position) {
        // Stores the follow state returned for that position and redraws the whole list.
        List<VoiceBean> voiceBeanList = commentAdapter.getInfos();
        VoiceBean bean = voiceBeanList.get(position);
        bean.setAttentionType(type);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void thumbsUpVoice(int type, int position) {
        // Stores the like state returned for that position and redraws the whole list.
        List<VoiceBean> voiceBeanList = commentAdapter.getInfos();
        VoiceBean bean = voiceBeanList.get(position);
        bean.setLike(type);
        commentAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
        // Dispatches on the id of the tapped child view; every branch that does not return for a
        // missing login ends with a full redraw.
        switch (view.getId()) {
            case R.id.iv_heart:
                VideoOwnerUser videoOwnerUser = new VideoOwnerUser();
                // The avatar tap reports the comment author's id before either profile page opens.
                videoOwnerUser.setOther_user_id(String.valueOf(((VoiceBean) data).getUserId()));
                NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click", "“用户头像”点击", videoOwnerUser);
                /**
                 * type ：判断是否是自己
                 */
                if (((VoiceBean) data).getOwnFlag() == 0) {
                    //跳转到我自己的页面
                    Bundle bundle = new Bundle();
                    // An ownFlag of 0 marks the viewer's own comment, so the author page opens in
                    // own mode with no user id; any other value passes the comment author's id.
                    bundle.putBoolean("isMine", true);
                    RouteUtils.goToActivity(getActivity(), MineAuthorActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMine", false);
                    bundle.putString("userId", String.valueOf(((VoiceBean) data).getUserId()));
                    RouteUtils.goToActivity(getActivity(), MineAuthorActivity.class, bundle);
                }
                break;
            case R.id.rl_voice:
                //调取播放音频
                VoiceChatClick voiceChatClick = new VoiceChatClick();
                voiceChatClick.setContent_id(video.getId());
                voiceChatClick.setContent_title(video.getTitle());
                voiceChatClick.setContent_cate_id(video.getContentCategoryCode());
                voiceChatClick.setContent_cate_name(video.getContentCategoryName());
                voiceChatClick.setVoice_chat_user_id(String.valueOf(((VoiceBean) data).getUserId()));
                voiceChatClick.setContent_voice_chat_id(String.valueOf(((VoiceBean) data).getAudioId()));
                NiuBuriedManager.getInstance().trackClickEvent("voice_play_click", "点击语音气泡", voiceChatClick);
                // The highlight moves to the tapped row before the play or stop decision is made.
                commentAdapter.setSelectPosition(position);
                boolean isPlay = false;
                try {
                    // isPlaying is guarded because the player may already be released, which
                    // throws; on failure isPlay stays false and the tap is treated as a new clip.
                    isPlay = mediaPlayer.isPlaying();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A second tap on the row that is playing stops it; for example, with
                // clickPosition 3, tapping 3 while playing stops it, and tapping 5 takes the else
                // branch and switches clips.
                if (isPlay && clickPosition == position) {
                    voiceChatClick = new VoiceChatClick();
                    voiceChatClick.setContent_id(video.getId());
                    voiceChatClick.setContent_title(video.getTitle());
                    voiceChatClick.setContent_cate_id(video.getContentCategoryCode());
                    voiceChatClick.setContent_cate_name(video.getContentCategoryName());
                    voiceChatClick.setVoice_chat_user_id(String.valueOf(((VoiceBean) data).getUserId()));
                    voiceChatClick.setContent_voice_chat_id(String.valueOf(((VoiceBean) data).getAudioId()));
                    voiceChatClick.setCurrent_voice_total_time(String.valueOf(((VoiceBean) data).getDuration()));
                    // The listened time reported is the player's current position in milliseconds,
                    // read before stop and release.
                    voiceChatClick.setDuration(String.valueOf(mediaPlayer.getCurrentPosition()));
                    NiuBuriedManager.getInstance().trackCustormEvent("voice_chat_listen_duration", "每条语聊听的时长上报", voiceChatClick);
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    ((VoiceBean) data).setPlaying(false);
                } else {
                    try {
                        // When switching rows, the played time is read first, because a released
                        // player can no longer report it, and is then reported against the row at
                        // clickPosition, which is marked idle.
                        if (isPlay) {
                            //释放前先取已播放的时长
                            int playedPosition = mediaPlayer.getCurrentPosition();
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            if (clickPosition != -1) {
                                VoiceBean voiceBean = commentAdapter.getItem(clickPosition);
                                VoiceChatClick chatClick = new VoiceChatClick();
                                chatClick.setContent_id(video.getId());
                                chatClick.setContent_title(video.getTitle());
                                chatClick.setContent_cate_id(video.getContentCategoryCode());
                                chatClick.setContent_cate_name(video.getContentCategoryName());
                                chatClick.setVoice_chat_user_id(String.valueOf(voiceBean.getUserId()));
                                chatClick.setContent_voice_chat_id(String.valueOf(voiceBean.getAudioId()));
                                chatClick.setCurrent_voice_total_time(String.valueOf(voiceBean.getDuration()));
                                chatClick.setDuration(String.valueOf(playedPosition));
                                NiuBuriedManager.getInstance().trackCustormEvent("voice_chat_listen_duration", "每条语聊听的时长上报", chatClick);
                                voiceBean.setPlaying(false);
                            }
                        }
                        // The old player is released and replaced by a new one on the music
                        // stream, so each clip starts on a fresh player.
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                        // A row with an empty URL still gets a new player, but it is never
                        // prepared or started.
                        if (!TextUtils.isEmpty(((VoiceBean) data).getUrl())) {
                            mediaPlayer.setDataSource(((VoiceBean) data).getUrl());
                            // The source is prepared asynchronously, and start() only runs once it
                            // is ready. An IOException from setDataSource skips start and leaves
                            // the row not playing.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    ((VoiceBean) data).setPlaying(true);
                                    commentAdapter.notifyDataSetChanged();
                                }
                            });
                            mediaPlayer.prepareAsync();
                        }
                        // When a clip ends on its own, the full duration is reported as the
                        // listened time and the row is marked idle and redrawn.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                VoiceChatClick chatClick = new VoiceChatClick();
                                chatClick.setContent_id(video.getId());
                                chatClick.setContent_title(video.getTitle());
                                chatClick.setContent_cate_id(video.getContentCategoryCode());
                                chatClick.setContent_cate_name(video.getContentCategoryName());
                                chatClick.setVoice_chat_user_id(String.valueOf(((VoiceBean) data).getUserId()));
                                chatClick.setContent_voice_chat_id(String.valueOf(((VoiceBean) data).getAudioId()));
                                chatClick.setCurrent_voice_total_time(String.valueOf(((VoiceBean) data).getDuration()));
                                chatClick.setDuration(String.valueOf(((VoiceBean) data).getDuration()));
                                NiuBuriedManager.getInstance().trackCustormEvent("voice_chat_listen_duration", "每条语聊听的时长上报", chatClick);
                                ((VoiceBean) data).setPlaying(false);
                                commentAdapter.notifyDataSetChanged();
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_comment_give_a_like:
                voiceChatClick = new VoiceChatClick();
                voiceChatClick.setContent_id(video.getId());
                voiceChatClick.setContent_title(video.getTitle());
                voiceChatClick.setContent_cate_id(video.getContentCategoryCode());
                voiceChatClick.setContent_cate_name(video.getContentCategoryName());
                voiceChatClick.setVoice_chat_user_id(String.valueOf(((VoiceBean) data).getUserId()));
                voiceChatClick.setContent_voice_chat_id(String.valueOf(((VoiceBean) data).getAudioId()));
                // The like click is reported before the login check, so it is tracked even for
                // users who are not logged in.
                NiuBuriedManager.getInstance().trackClickEvent("thumbs_up_click", "点击语音气泡后的点赞图标", voiceChatClick);
                // Returning here skips the final notifyDataSetChanged.
                if (!UserInfoUtils.isLogin()) {
                    UserInfoUtils.goToLoginActivity(LwVideoApp.getContext(), false);
                    return;
                }
                // The flag flips locally at once, and the presenter gets the new state, 0 to
                // unlike or 1 to like, plus the position; thumbsUpVoice later stores the like
                // field it returns.
                if (((VoiceBean) data).getThumbsUpFlag() == 1) {
                    //调取取消点赞接口
                    mPresenter.thumbsUpVoice(((VoiceBean) data).getAudioId(), 0, position);
                    ((VoiceBean) data).setThumbsUpFlag(0);
                } else {
                    //点赞
                    mPresenter.thumbsUpVoice(((VoiceBean) data).getAudioId(), 1, position);
                    ((VoiceBean) data).setThumbsUpFlag(1);
                }
                break;
            case R.id.iv_comment_collect_dele_and_collect:
                // Without a login this returns before the final redraw and opens the login screen.
                if (!UserInfoUtils.isLogin()) {
                    UserInfoUtils.goToLoginActivity(LwVideoApp.getContext(), false);
                    return;
                }
                // The viewer's own comment gets a delete request, and delVoice later removes the
                // row at the same position; other comments get a follow toggle instead.
                if (((VoiceBean) data).getOwnFlag() == 0) {
                    //调取删除评论接口
                    mPresenter.delVoice(((VoiceBean) data).getAudioId(), position);
                } else {
                    voiceChatClick = new VoiceChatClick();
                    voiceChatClick.setContent_id(video.getId());
                    voiceChatClick.setContent_title(video.getTitle());
                    voiceChatClick.setContent_cate_id(video.getContentCategoryCode());
                    voiceChatClick.setContent_cate_name(video.getContentCategoryName());
                    voiceChatClick.setVoice_chat_user_id(String.valueOf(((VoiceBean) data).getUserId()));
                    voiceChatClick.setContent_voice_chat_id(String.valueOf(((VoiceBean) data).getAudioId()));
                    NiuBuriedManager.getInstance().trackClickEvent("follow_click", "点击语音气泡后的关注图标", voiceChatClick);
                    // The state is read through getAttentionType but written with setAttendFlag.
                    // attentionOrNot later sets attentionType from the presenter's reply.
                    if (((VoiceBean) data).getAttentionType() == 0) {
                        //关注 attendFlag=1
                        mPresenter.attentionOrNot(String.valueOf(((VoiceBean) data).getUserId()), 1, position);
                        ((VoiceBean) data).setAttendFlag(1);
                    } else {
                        //不关注 attendFlag=0
                        mPresenter.attentionOrNot(String.valueOf(((VoiceBean) data).getUserId()), 0, position);
                        ((VoiceBean) data).setAttendFlag(0);
                    }
                }
                break;
            case R.id.iv_comment_message_and_at:
                // Without a login this returns before the final redraw and opens the login screen.
                if (!UserInfoUtils.isLogin()) {
                    UserInfoUtils.goToLoginActivity(LwVideoApp.getContext(), false);
                    return;
                }
                // For the viewer's own comment, the friend picker opens and the audio id is kept
                // in voiceId so that selectedFriendEvent can attach the chosen friends to it.
                if (((VoiceBean) data).getOwnFlag() == 0) {
                    RouteUtils.goToActivity(getContext(), ChatFriendActivity.class);
                    voiceId = ((VoiceBean) data).getAudioId();
                } else {
                    voiceChatClick = new VoiceChatClick();
                    voiceChatClick.setContent_id(video.getId());
                    voiceChatClick.setContent_title(video.getTitle());
                    voiceChatClick.setContent_cate_id(video.getContentCategoryCode());
                    voiceChatClick.setContent_cate_name(video.getContentCategoryName());
                    voiceChatClick.setVoice_chat_user_id(String.valueOf(((VoiceBean) data).getUserId()));
                    voiceChatClick.setContent_voice_chat_id(String.valueOf(((VoiceBean) data).getAudioId()));
                    NiuBuriedManager.getInstance().trackClickEvent("chat_click", "点击语音气泡后的私聊图标", voiceChatClick);

                    String nick = ((VoiceBean) data).getNickname();
                    String path = ((VoiceBean) data).getAvatar();
                    // A null nickname or avatar becomes an empty string before the chat screen is
                    // opened.
                    if (nick == null) {
                        nick = "";
                    }
                    if (path == null) {
                        path = "";
                    }
                    UserChatActivity.skipUserChat(getContext(), String.valueOf(((VoiceBean) data).getUserId()), nick, path);
                }
                break;
            default:
                break;
        }
        // One redraw covers the flag changes made in each branch above.
        commentAdapter.notifyDataSetChanged();
        // Set only for voice rows. The voice branch reads it as the row that was playing.
        if (view.getId() == R.id.rl_voice) {
            clickPosition = position;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the playing and highlighted row so that a rebuilt view starts with no row
        // selected.
        clickPosition = -1;
        commentAdapter.setSelectPosition(-1);
    }

    /**
     * 被选择好友的事件
     *
     * @param selectedFriendEvent
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void selectedFriendEvent(SelectedFriendEvent selectedFriendEvent) {
        // The event is handled only while getUserVisibleHint returns true.
        boolean b = getUserVisibleHint();
        if (b) {
            StringBuilder mUserId = new StringBuilder();
            // The event data is cast without a check and is expected to be a list of followed
            // friends.
            List<FollowFriendData> followFriends = ((List<FollowFriendData>) selectedFriendEvent.data);
            // An empty selection sends no request.
            if (!CollectionUtils.isEmpty(followFriends)) {
                for (FollowFriendData data : followFriends) {
                    // The ids are joined with a trailing comma, so users 12 and 34 become 12,34,
                    // in the request.
                    mUserId.append(data.getUserId()).append(",");
                }
                mPresenter.requestAttentionFriends(videoID, voiceId, mUserId.toString());
            }
        }
    }

    public void setVoiceNum(String num) {
        // Read once in setupView, so it must be called before the dialog's view is created.
        this.commentNums = num;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-view timing started in onResume, and releases the player so that no audio
        // continues while the dialog is in the background.
        NiuBuriedManager.getInstance().onPageEnd("voice_chat_page", "voice_chat_page_view_page", "视频对应语聊窗口浏览");
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (Exception e) {

        }
    }

    public void setVideo(ChannelVideo video) {
        this.video = video;
    }

    public ChannelVideo getVideo() {
        return video;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page-view timing, which onPause ends.
        NiuBuriedManager.getInstance().onPageStart();
    }
}
