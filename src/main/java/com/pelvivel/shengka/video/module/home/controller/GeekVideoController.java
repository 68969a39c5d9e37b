/*
 * A video controller view that shows a thumbnail and a thin bottom progress bar, and tells a
 * listener how far and how many times the video has played. The base class drives it through two
 * methods. setPlayState switches the thumbnail, the bar and the progress runnable for each state.
 * setProgress copies the player's position, duration and buffer into the bar, counts finished
 * plays and reports them. playCount is shared by the two methods: it returns to zero in state 0
 * and rises in setProgress.
 */
package com.pelvivel.shengka.video.module.home.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.agile.frame.utils.LogUtils;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.pelvivel.shengka.video.R;

public class GeekVideoController extends BaseVideoController {

    @BindView(R.id.thumb_iv)
    ImageView mThumbIv;
    @BindView(R.id.bottom_progress)
    ProgressBar mBottomProgress;

    /**
     * Field initializers run after the super constructor returns, so getContext() already has a
     * value here. Both fade animations are loaded once and reused on every call.
     */
    private Animation mShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_in);
    private Animation mHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_out);

    /**
     * Counts how often playback has reached its final second since the last state 0; both listener
     * callbacks receive it.
     */
    private int playCount;
    private OnVideoPlayListener onVideoPlayListener;

    public GeekVideoController(@NonNull Context context) {
        super(context);
    }

    public GeekVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GeekVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置播放监听
     *
     * @param onVideoPlayListener
     */
    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        this.onVideoPlayListener = onVideoPlayListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.geek_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds against the inflated controller layout rather than this view, so thumb_iv and
        // bottom_progress are looked up inside mControllerView.
        ButterKnife.bind(this, mControllerView);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // Only states 0, 3, -1, 2 and 5 change anything here; any other state is left to the base
        // class alone.
        switch (playState) {
            // Resets for a new video: the thumbnail comes back, the bar is cleared and hidden,
            // progress updates stop and the play count restarts.
            case 0:
                LogUtils.e("STATE_IDLE");
                mThumbIv.setVisibility(VISIBLE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mBottomProgress.setVisibility(GONE);
                removeCallbacks(mShowProgress);
                playCount = 0;
                break;
            case 3:
                LogUtils.e("STATE_PLAYING");
                mThumbIv.setVisibility(GONE);
                post(mShowProgress);
                break;
            // Hides the bar and stops progress updates but, unlike state 0, keeps the current
            // progress values and play count.
            case -1:
                mBottomProgress.setVisibility(GONE);
                removeCallbacks(mShowProgress);
                break;
            case 2:
                LogUtils.e("STATE_PREPARED");
                mBottomProgress.setVisibility(VISIBLE);
                break;
            // Clears both progress values without changing the bar's visibility or stopping
            // updates.
            case 5:
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                break;
        }
    }

    public ImageView getThumb() {
        return mThumbIv;
    }

    @Override
    public void hide() {
        // Guarded by mShowing, so repeated calls do not restart the animation; rather than hiding
        // anything, it fades the bottom bar back in.
        if (mShowing) {
            mBottomProgress.setVisibility(VISIBLE);
            mBottomProgress.startAnimation(mShowAnim);
            mShowing = false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int setProgress() {
        // With no player there is nothing to read, and returning 0 here also skips both listener
        // callbacks.
        if (mMediaPlayer == null) return 0;
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        // Scales position to the bar's range. For example, 30000 of 60000 on a bar with max 1000
        // gives 500. A duration of zero or less leaves the bar unchanged and avoids dividing by
        // zero.
        if (duration > 0) {
            double value = (position * 1.0) / duration * mBottomProgress.getMax();
            mBottomProgress.setProgress((int) value);
        }
        int bufferPercentage = mMediaPlayer.getBufferedPercentage();
        // Below 95 the percentage is multiplied by 10, so 40 gives 400; from 95 up, the bar is
        // filled to its max outright.
        if (bufferPercentage >= 95) {
            //解决缓冲进度不能100%问题
            mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
        } else {
            mBottomProgress.setSecondaryProgress(bufferPercentage * 10);
        }
        // Counts a play when position and duration fall in the same whole second: 14500 and 14900
        // both give 14. Position 0 is excluded, so a video shorter than one second does not count
        // at its start. Each call that lands in that second adds one.
        if (position != 0 && position / 1000 == duration / 1000) {
            playCount++;
            if (onVideoPlayListener != null) {
                onVideoPlayListener.updatePlayCount(playCount);
            }
        }
        // Fires on every call that has a player, with the current count and the position as read
        // from the player.
        if (onVideoPlayListener != null) {
            onVideoPlayListener.playTime(playCount, position);
        }
        return position;
    }

    /**
     * updatePlayCount fires only when playCount rises, while playTime fires on each setProgress
     * call that reaches the end of the method.
     */
    public interface OnVideoPlayListener {

        void updatePlayCount(int playCount);

        void playTime(int playCount, long position);
    }
}
