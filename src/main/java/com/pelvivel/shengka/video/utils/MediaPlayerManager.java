/*
 * Plays one voice clip at a time through a single shared MediaPlayer, and counts the remaining
 * seconds down into a caller-supplied TextView. setVoiceInfo stores the clip and calls start. When
 * not paused, start builds a new CountDownTimer and prepares the source asynchronously, and
 * onPrepared then starts both the player and the timer. pause, stop and the callbacks share the
 * state, currentTime and timer fields, and start decides between a fresh prepare and a resume by
 * whether state is PAUSE.
 */
package com.pelvivel.shengka.video.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;

public class MediaPlayerManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Created eagerly, so the MediaPlayer exists as soon as the class loads.
     */
    private static final MediaPlayerManager ourInstance = new MediaPlayerManager();
    /**
     * Starts at 0, which matches no constant; start treats it like any non-paused state and
     * prepares afresh.
     */
    private int state;
    private final int STATE_PLAY = 1;
    private final int STATE_PAUSE = 2;
    private final int STATE_STOP = 3;
    private final int STATE_COMPELTE = 4;
    private final MediaPlayer mPlayer;
    private CountDownTimer timer;

    private String url;
    private long totalTime;
    private long currentTime;
    private String voiceId;
    private TextView timeView;

    public static MediaPlayerManager getInstance() {
        return ourInstance;
    }

    private MediaPlayerManager() {
        // 初始化MediaPlayer对象
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * totalTime is in seconds and stored in milliseconds, so 15 becomes 15000. Forcing STOP makes
     * the following start re-prepare the new URL instead of resuming.
     */
    public void setVoiceInfo(String url, TextView timeView, int totalTime, String voiceId) {
        this.url = url;
        this.timeView = timeView;
        this.totalTime = totalTime * 1000;
        this.voiceId = voiceId;
        currentTime = 0;
        state = STATE_STOP;
        start();
    }

    private void initTimer() {
        // Uses the remaining time when there is some, otherwise the full length, and ticks every
        // 1000 ms. After setVoiceInfo, currentTime is 0, so a 15 s clip counts down from 15000.
        timer = new CountDownTimer(currentTime > 0 ? currentTime : totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                currentTime = millisUntilFinished;
                timeView.setText(formatTime(currentTime));
            }

            @Override
            public void onFinish() {
                currentTime = 0;
                timeView.setText(formatTime(currentTime));
            }
        };
    }


    public void start() {
        // STOP, COMPLETE, PLAY and the initial 0 all lead here, so only a paused player resumes
        // without reloading.
        if (state != STATE_PAUSE) {
            if (timer != null) {
                timer.cancel();
            }
            // The timer is built before prepareAsync, so onPrepared finds it non-null and starts
            // it together with playback.
            initTimer();
            setPlayPath(url);
            if (currentTime == 0) {
                // Set after initTimer, which has already used totalTime when currentTime was 0.
                currentTime = totalTime;
            }
        } else {
            mPlayer.start();
            if (timer != null) {
                timer.start();
            }
        }
    }

    public void pause() {
        state = STATE_PAUSE;
        mPlayer.pause();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void stop() {
        state = STATE_STOP;
        mPlayer.stop();
        // Holds a timer only after an earlier start().
        if (timer != null) {
            timer.cancel();
        }
        // Cleared so that a later onPrepared or resume cannot restart a stale countdown; the next
        // start builds a new one.
        timer = null;
        if (timeView != null)
            timeView.setText(formatTime(totalTime));
    }


    public void setPlayPath(String path) {
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        // reset puts the player back to its idle state, which setDataSource needs before it can
        // take a new path.
        mPlayer.reset();// 重置为初始状态
        try {
            mPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("test", "media setDataSource出现异常:" + e.toString());

        }
        try {
            // playback starts in onPrepared
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("test", "media prepare出现异常:" + e.toString());
        }
    }




    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the state changes; the countdown keeps running until its own onFinish sets the
        // label to 0".
        state = STATE_COMPELTE;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state = STATE_PLAY;
        mp.start();
        if (timer != null)
            timer.start();

    }

    /**
     * 75000 gives 1'15" and 45000 gives 45". Values up to 59000 use seconds only.
     */
    public String formatTime(Long totalTime) {
        // The seconds are cut down to whole numbers, so 59500 passes the check and gives 0'59",
        // while 59000 gives 59".
        if (totalTime > 59 * 1000) {
            int value = (int) (totalTime / 1000);
            int min = value / 60;
            int miao = value - min * 60;
            return min + "'" + miao + "\"";
        } else {
            return totalTime / 1000 + "\"";
        }

    }


}
