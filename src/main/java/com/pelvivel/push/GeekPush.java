package com.pelvivel.push;

import android.content.Context;
import android.text.TextUtils;

import com.pelvivel.push.entity.PushCommand;
import com.pelvivel.push.log.LogUtils;
import com.pelvivel.push.receiver.BasePushReceiver;
import com.pelvivel.push.receiver.TransmitDataManager;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's push facade over the JPush channel. Each command's result goes back to the app's
 * receiver as a PushCommand.
 */
public class GeekPush {

    private static final String TAG = "pushLog GeekPush";
    private static Context sContext;

    /**
     * Keeps the application context; the receiver calls it with each delivery.
     */
    public static void init(Context context) {
        if (sContext == null && context != null) {
            sContext = context.getApplicationContext();
        }
    }

    /**
     * Registers with the channel; the result carries the push token.
     */
    public static void register() {
        if (sContext == null) {
            LogUtils.e(TAG, "register before init");
            return;
        }
        JPushInterface.init(sContext);
        String registerId = JPushInterface.getRegistrationID(sContext);
        int code = TextUtils.isEmpty(registerId) ? PushCommand.RESULT_REGISTER_AGAIN : PushCommand.RESULT_OK;
        send(new PushCommand(PushCommand.TYPE_REGISTER, code, registerId, null));
    }

    /**
     * Adds a tag so that pushes sent to the tag reach this device.
     */
    public static void addTag(String tag) {
        if (sContext == null) {
            LogUtils.e(TAG, "addTag before init");
            return;
        }
        boolean added = !TextUtils.isEmpty(tag)
                && JPushInterface.addTags(sContext, 0, Collections.singleton(tag));
        send(new PushCommand(PushCommand.TYPE_ADD_TAG, added ? PushCommand.RESULT_OK : PushCommand.RESULT_REGISTER_AGAIN,
                JPushInterface.getRegistrationID(sContext), tag));
    }

    private static void send(PushCommand command) {
        TransmitDataManager.sendPushData(sContext, BasePushReceiver.ACTION_RECEIVE_COMMAND_RESULT, command);
    }
}
