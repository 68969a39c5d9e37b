/* Stand-in for the DKPlayer library 2.x (com.dueeeke.videoplayer): keeps the video views that play, one feed small video
 * and one other video. */
package com.dueeeke.videoplayer.player;

/**
 * A view added with addToVideoViewManager() registers here when it starts, releasing the view that
 * played before it in the same slot (feed small videos, category 1, have their own slot).
 */
public class VideoViewManager {

    private static VideoViewManager sInstance;

    private IjkVideoView mPlayer;
    private IjkVideoView mSmallVideoPlayer;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        if (sInstance == null) {
            synchronized (VideoViewManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoViewManager();
                }
            }
        }
        return sInstance;
    }

    void setCurrentVideoPlayer(IjkVideoView player) {
        boolean small = player.getVideoCategory() == IjkVideoView.CATEGORY_SMALL_VIDEO;
        IjkVideoView previous = small ? mSmallVideoPlayer : mPlayer;
        if (small) {
            mSmallVideoPlayer = player;
        } else {
            mPlayer = player;
        }
        if (previous != null && previous != player) {
            previous.release();
        }
    }

    /**
     * Drops a released view from its slot.
     */
    void forget(IjkVideoView player) {
        if (mPlayer == player) {
            mPlayer = null;
        }
        if (mSmallVideoPlayer == player) {
            mSmallVideoPlayer = null;
        }
    }

    /**
     * Pauses the current (not small) video.
     */
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    /**
     * Continues the current (not small) video after a pause.
     */
    public void resume() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    public void pauseSmallVideo() {
        if (mSmallVideoPlayer != null) {
            mSmallVideoPlayer.pause();
        }
    }

    public void resumeSmallVideo() {
        if (mSmallVideoPlayer != null) {
            mSmallVideoPlayer.resume();
        }
    }

    /**
     * Offers the back press to the current videos' controllers (e.g. to leave full screen).
     */
    public boolean onBackPressed() {
        return mPlayer != null && mPlayer.onBackPressed()
                || mSmallVideoPlayer != null && mSmallVideoPlayer.onBackPressed();
    }
}
