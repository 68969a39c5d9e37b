/*
 * Posts a fixed "new message" notification on channel "default", using the default sound,
 * vibration and lights.
 */
package com.pelvivel.shengka.video.module.geekPush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.pelvivel.shengka.video.R;

/**
 * @描述 通知栏管理类
 *
 */

public class PushNotificationManager {

    private static final String TAG = PushNotificationManager.class.getSimpleName();

    public static void setCustomNotification(Context mContext) {
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //设置Android 8.0 以上系统的Channel
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "default");
        //设置默认的声音、振动与指示灯
        builder.setDefaults(Notification.DEFAULT_ALL);
        //设置Notification的小图标
        builder.setSmallIcon(R.mipmap.app_icon);
        //设置通知栏标题
        builder.setContentTitle("新消息");
        //设置通知栏内容
        builder.setContentText("你有一条新的消息");

        Notification notification = builder.build();
        // The id is always 100, so each call replaces the previous notification instead of adding
        // another.
        mNotificationManager.notify(100, notification);
    }

}
