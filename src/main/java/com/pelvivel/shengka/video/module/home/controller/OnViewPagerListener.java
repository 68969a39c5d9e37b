/*
 * Callbacks a paging list makes when its data is ready, when a page is selected and when a page is
 * released.
 */
package com.pelvivel.shengka.video.module.home.controller;

public interface OnViewPagerListener {

    /**
     * 数据初始化完成
     */
    void onInitComplete();

    /**
     * 选中某页
     */
    void onPageSelected(int position, boolean isBottom);

    /**
     * 释放某页
     */
    void onPageRelease(boolean isNext, int position);
}
