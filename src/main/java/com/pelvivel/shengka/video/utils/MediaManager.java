package com.pelvivel.shengka.video.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;

/**
 * One shared player for voice clips. playSound replaces whatever was playing.
 */
public class MediaManager {
    private static final String TAG = MediaManager.class.getSimpleName();

    private static MediaPlayer mMediaPlayer;
    /**
     * true while a clip is paused by pause(), until resume(), reset() or release().
     */
    public static boolean isPause;
    /**
     * The view whose animated drawable runs while the clip plays.
     */
    private static ImageView mAnimView;

    /**
     * Plays the clip at url as soon as it is prepared. onCompletionListener runs when it ends.
     */
    public static void playSound(Context context, String url, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.e(TAG, "play error what:" + what + " extra:" + extra);
                    mp.reset();
                    return false;
                }
            });
        } else {
            mMediaPlayer.reset();
        }
        isPause = false;
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.setDataSource(context, Uri.parse(url));
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e(TAG, "playSound failed: " + url + " " + e.getMessage());
            mMediaPlayer.reset();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    }

    /**
     * Like playSound, and runs the animated drawable of imageView (if it has one) until the clip
     * is reset, released or ends.
     */
    public static void playSound(Context context, String url, ImageView imageView,
                                 final MediaPlayer.OnCompletionListener onCompletionListener) {
        stopAnim();
        mAnimView = imageView;
        Drawable drawable = imageView != null ? imageView.getDrawable() : null;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        playSound(context, url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnim();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
    }

    public static boolean isStart() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * Stops the clip; the player stays for the next playSound.
     */
    public static void reset() {
        stopAnim();
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        isPause = false;
    }

    public static void release() {
        stopAnim();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }

    private static void stopAnim() {
        if (mAnimView != null) {
            Drawable drawable = mAnimView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            mAnimView = null;
        }
    }
}
