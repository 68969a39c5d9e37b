package com.pelvivel.shengka.video.module.home.listener;

/**
 * These are the callbacks a video list item uses to hand playback actions back to its host.
 * Positions identify the item.
 */
public interface OnTreasureOperationListener {
    /**
     * check videoPlayInfo
     * @param itemPosition video item position
     * @param mFrom video play from type
     * @param data treasure details data
     */
    void showVideoPlayInfo(String data, int itemPosition, long mFrom);

    /**
     * start play video
     * @param position video item position
     * @param loadPath video url
     */
    void onStartPlayVideo(int position, String loadPath);

    /**
     * update biz play count
     * @param position video item position
     */
    void updatePlayCount(int position);
}
