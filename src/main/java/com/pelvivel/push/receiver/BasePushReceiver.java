/*
 * Dispatches broadcasts from the push library to the app's subclass. onReceive matches the intent
 * action against the three constants, unpacks the Parcelable with
 * TransmitDataManager.parsePushData and calls the matching abstract callback. It first calls
 * GeekPush.init, so a receiver woken without earlier setup still gives GeekPush a context.
 */
package com.pelvivel.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivel.push.GeekPush;
import com.pelvivel.push.entity.PushCommand;
import com.pelvivel.push.entity.PushMsg;
import com.pelvivel.push.log.LogUtils;

/**
 * Receives what the push library hands to the app (through TransmitDataManager) and passes it
 * to the app's callbacks by action. Declared in the app's manifest for the three actions.
 */
public abstract class BasePushReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_NOTIFICATION_CLICK = "com.pelvivel.push.RECEIVE_NOTIFICATION_CLICK";
    public static final String ACTION_RECEIVE_MESSAGE = "com.pelvivel.push.RECEIVE_MESSAGE";
    public static final String ACTION_RECEIVE_COMMAND_RESULT = "com.pelvivel.push.RECEIVE_COMMAND_RESULT";

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without an action can't be dispatched, so it is dropped without a log entry.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Runs before dispatch so that GeekPush commands issued from a callback find the context
        // set; later calls keep the first context stored.
        GeekPush.init(context);
        String action = intent.getAction();
        if (ACTION_RECEIVE_NOTIFICATION_CLICK.equals(action)) {
            PushMsg msg = TransmitDataManager.parsePushData(intent);
            // A null result from parsePushData skips the callback, so subclasses never receive a
            // null message or command.
            if (msg != null) {
                onReceiveNotificationClick(context, msg);
            }
        } else if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            PushMsg msg = TransmitDataManager.parsePushData(intent);
            if (msg != null) {
                onReceiveMessage(context, msg);
            }
        } else if (ACTION_RECEIVE_COMMAND_RESULT.equals(action)) {
            PushCommand command = TransmitDataManager.parsePushData(intent);
            if (command != null) {
                onCommandResult(context, command);
            }
        } else {
            LogUtils.d("pushLog BasePushReceiver", "unknown action " + action);
        }
    }

    public abstract void onReceiveNotificationClick(Context context, PushMsg msg);

    public abstract void onReceiveMessage(Context context, PushMsg msg);

    public abstract void onCommandResult(Context context, PushCommand command);
}
