/*
 * Video controller built on GestureVideoController that turns the player's integer state codes
 * into visibility changes for its views. Those views are the thumbnail, loading spinner, bottom
 * progress bar, completion panel, pause icon, and title, play-count and time texts. setPlayState
 * first hides the pause icon, then shows or hides views for each code. While playing, progress is
 * refreshed by posting mShowProgress, which calls setProgress, and completion removes that
 * callback. The lock flag mIsLocked is shared with the player through setLock. show() only calls
 * doPauseResume() and hide() is empty, so unlocking, ending a seek drag and pressing back while
 * locked all go through doPauseResume().
 */
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.util.L;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class ChannelVideoController extends GestureVideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected TextView mCurrTime;
    private ImageView mThumb;

    private ImageView channelVideoPlay;
    private ProgressBar mLoadingProgress;
    private ProgressBar mBottomProgress;

    private LinearLayout mCompleteContainer;

    private boolean mIsDragging;
    private boolean mIsLive;

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context here.
     */
    private Animation mShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_in);
    private Animation mHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_out);

    private TextView tvTitle;
    private TextView tvPlayNumIco;
    private TextView tvLabel;
    private TextView tvTime;

    public ChannelVideoController(@NonNull Context context) {
        this(context, null);
    }

    public ChannelVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_channel_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        // mControllerView comes from the superclass and holds the layout named by getLayoutId().
        mCurrTime = mControllerView.findViewById(R.id.curr_time);
        mThumb = mControllerView.findViewById(R.id.thumb);
        mThumb.setOnClickListener(this);
        channelVideoPlay = mControllerView.findViewById(R.id.channel_video_play);
        mLoadingProgress = mControllerView.findViewById(R.id.loading);
        mBottomProgress = mControllerView.findViewById(R.id.bottom_progress);
        ImageView rePlayButton = mControllerView.findViewById(R.id.iv_replay);
        rePlayButton.setOnClickListener(this);
        mCompleteContainer = mControllerView.findViewById(R.id.complete_container);
        mCompleteContainer.setOnClickListener(this);

        //自定义View
        tvTitle = findViewById(R.id.tv_title);
        tvPlayNumIco = findViewById(R.id.tv_play_num);
        tvLabel = findViewById(R.id.tv_label);
        tvTime = findViewById(R.id.tv_time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // Each click is sent to the superclass action that matches the view id; the replay and
        // refresh ids both call replay(true).
        int i = v.getId();
        if (i == R.id.fullscreen || i == R.id.back) {
            doStartStopFullScreen();
        } else if (i == R.id.lock) {
            doLockUnlock();
        } else if (i == R.id.iv_play || i == R.id.thumb) {
            doPauseResume();
        } else if (i == R.id.iv_replay || i == R.id.iv_refresh) {
            mMediaPlayer.replay(true);
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        // The normal code (10) restores a match-parent layout and turns gestures off, and the
        // full-screen code (11) turns gestures on. Both leave the controller unchanged while it is
        // locked.
        switch (playerState) {
            case 10:
                L.e("PLAYER_NORMAL");
                if (mIsLocked) return;
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mIsGestureEnabled = false;
                break;
            case 11:
                L.e("PLAYER_FULL_SCREEN");
                if (mIsLocked) return;
                mIsGestureEnabled = true;
                boolean mShowing = this.mShowing;
                break;
        }

    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // The pause icon is hidden before every state. It is shown again only in idle and paused,
        // through showOrHideAll(true) or directly.
        channelVideoPlay.setVisibility(GONE);
        // Each numeric code matches the state name logged in its branch.
        switch (playState) {
            case 0:
                L.e("STATE_IDLE");
                hide();
                // Idle and completion both clear the lock locally and on the player, so a new
                // video never starts locked.
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mCompleteContainer.setVisibility(GONE);
                mBottomProgress.setVisibility(GONE);
                mLoadingProgress.setVisibility(GONE);
                mThumb.setVisibility(VISIBLE);
                showOrHideAll(true);
                break;
            case 1:
                L.e("STATE_PREPARING");
                mCompleteContainer.setVisibility(GONE);
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case 2:
                L.e("STATE_PREPARED");
                // Live streams never show the bottom progress bar.
                if (!mIsLive)
                    mBottomProgress.setVisibility(VISIBLE);
                break;
            case 3:
                L.e("STATE_PLAYING");
                // Posting mShowProgress starts the progress updates that setProgress performs;
                // completion removes it with removeCallbacks.
                post(mShowProgress);
                mLoadingProgress.setVisibility(GONE);
                mCompleteContainer.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                showOrHideAll(false);
                break;
            case 4:
                L.e("STATE_PAUSED");
                channelVideoPlay.setVisibility(VISIBLE);
                showOrHideAll(true);
                break;
            case 6:
                L.e("STATE_BUFFERING");
                mLoadingProgress.setVisibility(VISIBLE);
                mThumb.setVisibility(GONE);
                break;
            case 7:
                L.e("STATE_BUFFERED");
                mLoadingProgress.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                break;
            case 5:
                L.e("STATE_PLAYBACK_COMPLETED");
                hide();
                removeCallbacks(mShowProgress);
                mThumb.setVisibility(VISIBLE);
                mCompleteContainer.setVisibility(VISIBLE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                break;
            case -1:
                L.e("STATE_ERROR");
                mLoadingProgress.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                mBottomProgress.setVisibility(GONE);
                break;
            default:
                channelVideoPlay.setVisibility(GONE);
                break;
        }
    }

    protected void doLockUnlock() {
        if (mIsLocked) {
            mIsLocked = false;
            //quick show
            mShowing = false;
            mIsGestureEnabled = true;
            show();
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        } else {
            hide();
            mIsLocked = true;
            mIsGestureEnabled = false;
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        }
        // The player's lock follows mIsLocked in both branches.
        mMediaPlayer.setLock(mIsLocked);
    }

    /**
     * 设置为直播视频
     */
    public void setLive() {
        // Live mode also makes setProgress return 0 and stops horizontal slides from seeking.
        mIsLive = true;
        mBottomProgress.setVisibility(GONE);
        mCurrTime.setVisibility(INVISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        // Both callbacks are removed so neither the progress updater nor the fade-out runs while
        // the thumb is dragged.
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mMediaPlayer.getDuration();
        // The SeekBar progress is scaled by the bottom bar's maximum. For example, duration 60000
        // with progress 500 of a max of 1000 seeks to 30000.
        long newPosition = (duration * seekBar.getProgress()) / mBottomProgress.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        mIsDragging = false;
        post(mShowProgress);
        show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        long duration = mMediaPlayer.getDuration();
        // Only the time label follows the drag; the actual seek happens in onStopTrackingTouch.
        long newPosition = (duration * progress) / mBottomProgress.getMax();

        if (mCurrTime != null)
            mCurrTime.setText(stringForTime((int) newPosition));

    }

    @Override
    public void show() {
        doPauseResume();
    }

    @Override
    public void hide() {
    }

    private void hideAllViews() {
    }

    private void showAllViews() {

    }

    private void show(int timeout) {
        // Views are revealed only on the first call; later calls only reschedule mFadeOut. A
        // timeout of 0 leaves the controls up with no fade-out scheduled.
        if (!mShowing) {
            if (mMediaPlayer.isFullScreen() && !mIsLocked) {
                showAllViews();
            }

            if (!mIsLocked && !mIsLive) {
                mBottomProgress.setVisibility(GONE);
                mBottomProgress.startAnimation(mHideAnim);
            }

            mShowing = true;
        }
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    @Override
    protected int setProgress() {
        // Returns 0 with no player, while dragging, or for live video.
        if (mMediaPlayer == null || mIsDragging) {
            return 0;
        }

        if (mIsLive) return 0;

        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (mBottomProgress != null) {
            if (duration > 0) {
                mBottomProgress.setEnabled(true);
                // The position is scaled to the bar. For example, 15000 of 60000 with a max of
                // 1000 gives 250.
                int pos = (int) (position * 1.0 / duration * mBottomProgress.getMax());
                mBottomProgress.setProgress(pos);
            } else {
                mBottomProgress.setEnabled(false);
            }
            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) { //缓冲接近完成时显示为已全部缓冲
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                // The buffered percentage is multiplied by 10, so 40 becomes 400 on the bar's
                // scale.
                mBottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (mCurrTime != null)
            mCurrTime.setText(stringForTime(position));

        return position;
    }

    @Override
    protected void slideToChangePosition(float deltaX) {
        if (mIsLive) {
            mNeedSeek = false;
        } else {
            super.slideToChangePosition(deltaX);
        }
    }

    public ImageView getThumb() {
        return mThumb;
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed and only shows a hint, so the user cannot leave the
        // player.
        if (mIsLocked) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return super.onBackPressed();
        }
        // In full screen, back forces portrait and leaves full screen, and is consumed instead of
        // being passed to the superclass.
        if (mMediaPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mMediaPlayer.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }

    public void setTvTitle(String title) {
        // The same pattern applies in the three setters below: an empty or null string hides the
        // view instead of showing blank text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(VISIBLE);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    public void setTvPlayNumIco(String tvPlayNum) {
        if (!TextUtils.isEmpty(tvPlayNum)) {
            tvPlayNumIco.setText(tvPlayNum);
            tvPlayNumIco.setVisibility(VISIBLE);
        } else {
            tvPlayNumIco.setVisibility(GONE);
        }
    }

    public void setTvLabel(String tvLabel) {
        if (!TextUtils.isEmpty(tvLabel)) {
            this.tvLabel.setText(tvLabel);
            this.tvLabel.setVisibility(VISIBLE);
        } else {
            this.tvLabel.setVisibility(GONE);
        }
    }

    public void setTvTime(String tvTime) {
        if (!TextUtils.isEmpty(tvTime)) {
            this.tvTime.setText(tvTime);
            this.tvTime.setVisibility(VISIBLE);
        } else {
            this.tvTime.setVisibility(GONE);
        }
    }

    private void showOrHideAll(boolean isShow) {
        // Each text view is shown only when it has text and isShow is true. The pause icon follows
        // isShow alone, and tvLabel is not changed here.
        if (!TextUtils.isEmpty(tvTitle.getText())) {
            if (isShow) {
                tvTitle.setVisibility(VISIBLE);
            } else {
                tvTitle.setVisibility(GONE);
            }
        } else {
            tvTitle.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(tvPlayNumIco.getText())) {
            if (isShow) {
                tvPlayNumIco.setVisibility(VISIBLE);
            } else {
                tvPlayNumIco.setVisibility(GONE);
            }
        } else {
            tvPlayNumIco.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(tvTime.getText())) {
            if (isShow) {
                tvTime.setVisibility(VISIBLE);
            } else {
                tvTime.setVisibility(GONE);
            }
        } else {
            tvTime.setVisibility(GONE);
        }

        if (isShow) {
            channelVideoPlay.setVisibility(VISIBLE);
        } else {
            channelVideoPlay.setVisibility(GONE);
        }
    }
}
