/* Stand-in for the DKPlayer library 2.x (com.dueeeke.videoplayer): the base of the controls shown over a video view. */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.Locale;

/**
 * Inflates {@link #getLayoutId()} into itself and hears the play state (setPlayState) and the player
 * state (setPlayerState) of the video view it is set on.
 */
public abstract class BaseVideoController extends FrameLayout {

    private static final int STATE_BUFFERING = 6;

    protected View mControllerView;
    protected MediaPlayerControl mMediaPlayer;
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mCurrentPlayState;
    protected int mCurrentPlayerState;

    /**
     * Updates the progress through setProgress, and again each second while playing.
     */
    protected Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                postDelayed(this, 1000 - (pos % 1000));
            }
        }
    };

    protected final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public void show() {
    }

    public void hide() {
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }

    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
    }

    /**
     * Pauses a playing video, otherwise starts it; does nothing while buffering.
     */
    protected void doPauseResume() {
        if (mCurrentPlayState == STATE_BUFFERING || mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    /**
     * Leaves full screen (back to portrait) or enters it (landscape).
     */
    protected void doStartStopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mMediaPlayer.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mMediaPlayer.startFullScreen();
        }
    }

    /**
     * Shows the current position; returns it in milliseconds.
     */
    protected int setProgress() {
        return 0;
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour, e.g. 75000 gives "01:15".
     */
    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * @return true when the controller used the back press
     */
    public boolean onBackPressed() {
        return false;
    }
}
