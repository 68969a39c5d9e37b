package com.pelvivel.shengka.video.module.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.pelvivel.shengka.video.utils.LogUtils;

/**
 * One audio player shared by the rows of a list of voice clips. prepare() loads a URL and plays it
 * as soon as it is ready; the row that started it is remembered as the index (-1 before any).
 * The listener set last hears about the clip.
 */
public class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String TAG = MusicPlayer.class.getSimpleName();

    private MediaPlayer mMediaPlayer;
    private String mCurrentUrl;
    private boolean mPrepared;
    private int mIndex = -1;
    private MusicPlayerListener mMusicPlayerListener;

    public MusicPlayer() {
        mMediaPlayer = createPlayer();
    }

    public void setMusicPlayerListener(MusicPlayerListener musicPlayerListener) {
        this.mMusicPlayerListener = musicPlayerListener;
    }

    /**
     * Drops whatever was loaded and loads url in the background; it starts playing when ready.
     * A url that cannot be opened is reported as an error.
     */
    public void prepare(String url) {
        if (mMediaPlayer == null) {
            mMediaPlayer = createPlayer();
        }
        mMediaPlayer.reset();
        mPrepared = false;
        mCurrentUrl = url;
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e(TAG, "prepare " + url + " failed: " + e.getMessage());
            mCurrentUrl = null;
            if (mMusicPlayerListener != null) {
                mMusicPlayerListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN);
            }
        }
    }

    /**
     * Resumes the loaded clip; does nothing before it is prepared.
     */
    public void play() {
        if (mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Stops and unloads the clip; the player can prepare again.
     */
    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        mPrepared = false;
        mCurrentUrl = null;
    }

    /**
     * Frees the player; a later prepare() makes a new one.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mCurrentUrl = null;
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    /**
     * True when url is the clip loaded last.
     */
    public boolean isSameCurrent(String url) {
        return mCurrentUrl != null && TextUtils.equals(mCurrentUrl, url);
    }

    /**
     * @return the row set with setIndex, -1 before any
     */
    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        mp.start();
        if (mMusicPlayerListener != null) {
            mMusicPlayerListener.onPrepared(mp.getDuration() / 1000);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mMusicPlayerListener != null) {
            mMusicPlayerListener.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e(TAG, "error what=" + what + " extra=" + extra);
        mPrepared = false;
        mCurrentUrl = null;
        if (mMusicPlayerListener != null) {
            mMusicPlayerListener.onError(what);
        }
        // Handled: no onCompletion follows.
        return true;
    }

    private MediaPlayer createPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        return player;
    }

    public interface MusicPlayerListener {
        /**
         * @param seconds length of the clip
         */
        void onPrepared(int seconds);

        void onCompletion();

        void onError(int what);
    }
}
