/* Stand-in for the DKPlayer library 2.x (com.dueeeke.videoplayer): listener of a video view's states. */
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {

    /**
     * @param playerState 10 normal, 11 full screen
     */
    void onPlayerStateChanged(int playerState);

    /**
     * @param playState -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed,
     *                  6 buffering, 7 buffered
     */
    void onPlayStateChanged(int playState);
}
