/* Stand-in for the DKPlayer library 2.x (com.dueeeke.videoplayer): the video view. Nothing is decoded: it keeps the URL,
 * the play state and the settings, and reports each state change to its controller and listeners. */
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * start() prepares the URL: STATE_PREPARING at once, then on the main looper STATE_PREPARED and
 * STATE_PLAYING (STATE_ERROR when there is no URL). pause() gives STATE_PAUSED, start() or resume()
 * STATE_CONTINUE and STATE_PLAYING again, replay() STATE_REPLAY and a new prepare, release() STATE_IDLE.
 * As no media is decoded, every video has the nominal length DURATION; while playing, the position
 * moves on with the clock, wraps when looping and otherwise ends in STATE_PLAYBACK_COMPLETED.
 */
public class IjkVideoView extends FrameLayout implements MediaPlayerControl {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /** This fork's own states: a paused video goes on from where it stopped, or a video starts over. */
    public static final int STATE_CONTINUE = 13;
    public static final int STATE_REPLAY = 14;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Category of the feed's small videos, which VideoViewManager keeps apart from other players. */
    static final int CATEGORY_SMALL_VIDEO = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The length every video has here, in milliseconds. */
    static final long DURATION = 60000;

    private final FrameLayout mPlayerContainer;
    private BaseVideoController mVideoController;
    private final List<OnVideoViewStateChangeListener> mListeners = new ArrayList<>();

    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;
    private long mCurrentPosition;
    private long mPlayingSince;
    private boolean mIsFullScreen;
    private boolean mIsLocked;
    private boolean mMute;
    private boolean mLooping;
    private int mScreenScale;
    private int mVideoCategory;
    private boolean mAddToVideoViewManager;

    private final Runnable mCompleted = new Runnable() {
        @Override
        public void run() {
            setPlayState(STATE_PLAYBACK_COMPLETED);
        }
    };

    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            if (mCurrentPlayState != STATE_PREPARING) {
                return;
            }
            if (TextUtils.isEmpty(mUrl)) {
                setPlayState(STATE_ERROR);
                return;
            }
            setPlayState(STATE_PREPARED);
            // A listener may pause or release the player on STATE_PREPARED.
            if (mCurrentPlayState == STATE_PREPARED) {
                setPlayState(STATE_PLAYING);
            }
        }
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Shows the controller over the video in place of the previous one.
     */
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void clearOnVideoViewStateChangeListeners() {
        mListeners.clear();
    }

    /**
     * Lets VideoViewManager track this view: starting it releases the view that played before it.
     */
    public void addToVideoViewManager() {
        mAddToVideoViewManager = true;
    }

    /**
     * 1 marks a feed small video, the one VideoViewManager's pauseSmallVideo/resumeSmallVideo act on.
     */
    public void setVideoCategory(int category) {
        mVideoCategory = category;
    }

    int getVideoCategory() {
        return mVideoCategory;
    }

    public void setMute(boolean isMute) {
        mMute = isMute;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
    }

    /**
     * Starts from idle (or after an error) by preparing the URL; continues a paused or finished video.
     */
    @Override
    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR) {
            if (mAddToVideoViewManager) {
                VideoViewManager.instance().setCurrentVideoPlayer(this);
            }
            startPrepare();
        } else if (isInPlaybackState() && !isPlaying()) {
            continuePlaying();
        }
    }

    private void startPrepare() {
        setPlayState(STATE_PREPARING);
        setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        MAIN.removeCallbacks(mPrepared);
        MAIN.post(mPrepared);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !isPlaying()) {
            continuePlaying();
        }
    }

    /**
     * A paused video reports STATE_CONTINUE before it plays on; a finished one just plays again.
     */
    private void continuePlaying() {
        if (mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_CONTINUE);
        } else if (mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            mCurrentPosition = 0;
        }
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mCurrentPosition = 0;
            mPlayingSince = SystemClock.uptimeMillis();
        }
        setPlayState(STATE_REPLAY);
        startPrepare();
    }

    /**
     * Stops the video and goes back to idle.
     */
    public void release() {
        MAIN.removeCallbacks(mPrepared);
        VideoViewManager.instance().forget(this);
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        mCurrentPosition = 0;
        mPlayingSince = SystemClock.uptimeMillis();
        setPlayState(STATE_IDLE);
    }

    private boolean isInPlaybackState() {
        return mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING;
    }

    /**
     * True from prepared until paused, finished, released or failed.
     */
    @Override
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PREPARED || mCurrentPlayState == STATE_PLAYING
                || mCurrentPlayState == STATE_BUFFERING || mCurrentPlayState == STATE_BUFFERED;
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? DURATION : 0;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? position() : 0;
    }

    private long position() {
        if (!isPlaying()) {
            return mCurrentPosition;
        }
        long pos = mCurrentPosition + SystemClock.uptimeMillis() - mPlayingSince;
        return mLooping ? pos % DURATION : Math.min(pos, DURATION);
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mCurrentPosition = Math.min(Math.max(0, pos), DURATION);
            mPlayingSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    /**
     * Moves the video and its controller over the whole window.
     */
    @Override
    public void startFullScreen() {
        if (mIsFullScreen) {
            return;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        removeView(mPlayerContainer);
        decor.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        if (!mIsFullScreen) {
            return;
        }
        ViewGroup parent = (ViewGroup) mPlayerContainer.getParent();
        if (parent != null) {
            parent.removeView(mPlayerContainer);
        }
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    @Override
    public void setLock(boolean isLocked) {
        mIsLocked = isLocked;
    }

    /**
     * @return true when the controller used the back press
     */
    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    private void setPlayState(int playState) {
        mCurrentPosition = position();
        mPlayingSince = SystemClock.uptimeMillis();
        MAIN.removeCallbacks(mCompleted);
        if (playState == STATE_PLAYBACK_COMPLETED) {
            mCurrentPosition = DURATION;
        }
        mCurrentPlayState = playState;
        if (playState == STATE_PLAYING && !mLooping) {
            MAIN.postDelayed(mCompleted, DURATION - mCurrentPosition);
        }
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }
}
