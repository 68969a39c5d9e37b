package com.pelvivel.shengka.video.module.mine.interceptor.action;

/**
 * 执行方法的接口
 */

public interface Action {
    /**
     * 调用具体要干的自己的事情
     */
    void call();
}
