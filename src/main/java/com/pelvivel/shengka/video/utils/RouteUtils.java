/*
 * Holds static helpers for starting screens. Both goToActivity overloads build an explicit Intent
 * for the given Activity class, and the second copies an optional Bundle into it. Both return
 * silently when the context or class is null. goToWebActivity fills a WebPageEntity and hands it
 * to WebpageActivity's own starter.
 */
package com.pelvivel.shengka.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvivel.shengka.video.module.jsbridge.WebpageActivity;
import com.pelvivel.webpage.entity.WebPageEntity;

/**
 * 路由跳转
 */

public class RouteUtils {
    /**
     * 路由跳转统一工具方法
     *
     * @param context 上线文对象
     * @param des  目标页面的 class 对象
     */
    public static <T extends Activity> void goToActivity(Context context, Class<T> des) {
        // Null input is ignored without an error, so the caller gets no feedback that nothing
        // opened.
        if (context == null || des == null) {
            return;
        }
        Intent intent = new Intent(context, des);
        // No intent flags are set, so the screen opens in the caller's task.
        context.startActivity(intent);
    }
    /**
     * 路由跳转统一工具方法
     *
     * @param context 上线文对象
     * @param des  目标页面的 class 对象
     * @param data 携带消息的 bundle
     */
    public static <T extends Activity> void goToActivity(Context context, Class<T> des, Bundle data) {
        if (context == null || des == null) {
            return;
        }
        Intent intent = new Intent(context, des);
        // A null bundle simply means the intent carries no extras.
        if(data != null){
            intent.putExtras(data);
        }
        context.startActivity(intent);
    }

    // 启动网页
    public static void goToWebActivity(Context context,String url,boolean isShowTitleBar,boolean isDarkFontStatus){
        // Unlike goToActivity, this helper has no null check and passes the context and URL on as
        // given.
        WebPageEntity webPageEntity = new WebPageEntity();
        webPageEntity.url = url;
        webPageEntity.isShowTitleBar = isShowTitleBar;
        webPageEntity.isDarkFont = isDarkFontStatus;
        WebpageActivity.startWebpageActivity(context,webPageEntity);
    }

}
