package com.pelvivel.shengka.video.module.mine.interceptor.action;

/**
 * 验证器，当出现 无效 情况时，执行相应操作
 */

public interface Valid {
    /**
     * 具体进行验证
     */
    boolean check();

    /**
     * 当验证不通过时执行的操作
     */
    void doValid();
}
