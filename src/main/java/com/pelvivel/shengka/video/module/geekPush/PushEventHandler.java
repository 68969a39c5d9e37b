/*
 * Decodes a JSON push payload into a PushEvent and branches on its action string. It logs the
 * media id, title or action for each recognized action, and for hotspot it fills a WebPageEntity
 * from the event data. Only JSON syntax errors are caught and logged; other exceptions reach the
 * caller.
 */
package com.pelvivel.shengka.video.module.geekPush;

import android.content.Context;
import android.text.TextUtils;

import com.pelvivel.shengka.video.module.geekPush.model.PushEvent;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.webpage.entity.WebPageEntity;
import com.google.gson.JsonSyntaxException;

/**
 * @描述 自定义事件处理类
 *
 */

public class PushEventHandler {

    private static final String TAG = PushEventHandler.class.getSimpleName();

    public static void handlePushEvent(Context mContext, String payload) {
        try {
            LogUtils.d(TAG, "receiver payload = " + payload);
            // A null decode result is logged as an error.
            PushEvent pushEvent = JsonUtils.decode(payload, PushEvent.class);
            if (pushEvent != null) {
                PushEvent.ActionData data = pushEvent.getData();
                LogUtils.d(TAG, "action data:" + pushEvent.getAction());
                // homeDetails, miniDetails and hotspot need non-null data. With null data, or for
                // an unknown action, nothing is logged beyond the action line. msgCenter and the
                // tab actions do not read data.
                if (TextUtils.equals(pushEvent.getAction(), "homeDetails") && data != null) {
                    LogUtils.d(TAG, "------home details:" + data.getMediaId());
                } else if (TextUtils.equals(pushEvent.getAction(), "miniDetails") && data != null) {
                    LogUtils.d(TAG, "-----mini details:" + data.getMediaId());
                } else if (TextUtils.equals(pushEvent.getAction(), "msgCenter")) {
                    LogUtils.d(TAG, "----msgCenter-----" + pushEvent.getAction());
                } else if (TextUtils.equals(pushEvent.getAction(), "hotspot") && data != null) {
                    LogUtils.d(TAG, "----hotspot-----" + data.getTitle());
                    WebPageEntity entity = new WebPageEntity();
                    entity.title = data.getTitle();
                    // For hotspot the media id is used as the page URL, with the title bar shown
                    // and the light (non-dark) font.
                    entity.url = data.getMediaId();
                    entity.isShowTitleBar = true;
                    entity.isDarkFont = false;
                } else if (TextUtils.equals(pushEvent.getAction(), "tab0")
                        || TextUtils.equals(pushEvent.getAction(), "tab1")
                        || TextUtils.equals(pushEvent.getAction(), "tab2")) {
                    LogUtils.d(TAG, "----tab-----" + pushEvent.getAction());
                }
            } else {
                LogUtils.e(TAG, "------push event is null-----");
            }

        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "push error:" + e.getMessage());
        }
    }
}
