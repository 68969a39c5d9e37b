/* Stand-in for the DKPlayer library 2.x (com.dueeeke.videoplayer): what a controller may ask of the video view it controls. */
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {

    void start();

    void pause();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setLock(boolean isLocked);

    /**
     * Plays the current video again, from the start when resetPosition is true.
     */
    void replay(boolean resetPosition);
}
