/*
 * Wraps a Parcelable in a broadcast Intent under one fixed extra key and reads it back on the
 * receiving side, so sendPushData and parsePushData must share that key.
 */
package com.pelvivel.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.pelvivel.push.log.LogUtils;

/**
 *
 * 实现Activity等进程间的数据传输，
 * 基本透传
 *
 *
 */

public class TransmitDataManager {

    private static final String INTENT_DATA_PUSH = "push_data";

    public static void sendPushData(Context context, String action, Parcelable parcelable) {
        LogUtils.d("pushLog TransmitDataManager", action);
        Intent intent = new Intent(action);
        intent.putExtra(INTENT_DATA_PUSH, parcelable);
        intent.addCategory(context.getPackageName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Setting this app's own package as the target keeps the broadcast payload inside the app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T parsePushData(Intent data) {
        return data.getParcelableExtra(INTENT_DATA_PUSH);
    }
}
