/*
 * Handles push callbacks. Messages are logged, and notification clicks pass the "content"
 * key-value to openActivity, which logs it. Command results either trigger re-registration or make
 * sure a tag is attached: the logged-in user's id, or otherwise the device id from JPushInterface.
 * Two helpers build readable log text for a message or a command.
 */
package com.pelvivel.shengka.video.module.geekPush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.pelvivel.push.GeekPush;
import com.pelvivel.push.entity.PushCommand;
import com.pelvivel.push.entity.PushMsg;
import com.pelvivel.push.log.LogUtils;
import com.pelvivel.push.receiver.BasePushReceiver;
import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;

import java.util.Map;

public class MsgReceiver extends BasePushReceiver {

    /**
     * Header format; prefix "x" gives "-------x-------".
     */
    public static final String LOG_LINE = "-------%s-------";
    private static final String TAG = "pushLog " + MsgReceiver.class.getSimpleName();


    /**
     * 用户点击通知后的回调，取出键值对中的content进行处理
     */
    @Override
    public void onReceiveNotificationClick(Context context, PushMsg msg) {
        LogUtils.i(TAG, "onReceiveNotificationClick: " + msg.toString());
        // Without a key-value map, openActivity receives "" and logs only its first line.
        Map<String, String> map = msg.getKeyValue();
        if (map != null) {
            String extra = map.get("content");
            LogUtils.d(TAG, "--------NotificationClick  extra:" + extra);
            openActivity(context, extra);
        } else {
            openActivity(context, "");
        }
    }

    /**
     * 收到推送消息后的回调
     */
    @Override
    public void onReceiveMessage(Context context, PushMsg msg) {
        LogUtils.i(TAG, "onReceiveMessage: " + msg.toString());
    }

    /**
     * 推送命令执行结果的回调
     */
    @Override
    public void onCommandResult(Context context, PushCommand command) {
        LogUtils.i(TAG, "onCommandResult: " + command.toString());
        boolean isReg = false;
        // generateLogByOnePushCommand labels 2021 as registration. Result code 400 calls
        // GeekPush.register() again; any other code goes to checkOrAddTag with isReg true.
        if (command.getType() == 2021) {
            //需要重新注册，直接调用注册函数
            if (command.getResultCode() == 400) {
                GeekPush.register();
            } else {
                isReg = true;
                checkOrAddTag(command, isReg);
            }
        }

        // For type 2020, isReg stays false, so the tag is added unless the result is 200 with
        // extra message "true".
        if (command.getType() == 2020) {
            checkOrAddTag(command, isReg);
        }
    }


    /**
     * @param pushCommand
     * @param isReg       是否为注册结果的回调
     */
    private void checkOrAddTag(PushCommand pushCommand, boolean isReg) {
        String tag = "";
        if (UserInfoUtils.isLogin()) {
            tag = String.valueOf(UserInfoUtils.getUserId());
        } else {
            tag = JPushInterface.getUdid(LwVideoApp.getContext());
        }
        // Skips adding when this is a registration result with a non-empty tag, or when the
        // command returned 200 with extra message "true". Example: type 2021, code 200, logged-in
        // user 42 gives tag "42", so it returns. Type 2020, code 200, extra "false" calls addTag.
        if ((isReg && !TextUtils.isEmpty(tag))
                || (pushCommand.getResultCode() == 200 &&
                TextUtils.equals("true", pushCommand.getExtraMsg()))) {
            return;
        } else {
            LogUtils.d(TAG, "----tag未设置-------");
            GeekPush.addTag(tag);
        }
    }

    private void openActivity(Context context, String data) {
        LogUtils.d(TAG, "用户点击打开了通知 data:" + data);
        if (!TextUtils.isEmpty(data)) {
            LogUtils.d(TAG, "push str:" + data);
        }
    }


    /**
     * A non-null getMsg logs the message text; otherwise the title and content are logged. Extra
     * info and key-values are added only when non-empty.
     */
    public String generateLogByOnePushMsg(String prefix, PushMsg pushMsg) {
        StringBuilder pushInfo = new StringBuilder();
        pushInfo.append(String.format(LOG_LINE, prefix));
        pushInfo.append("\n");
        if (pushMsg.getMsg() != null) {
            pushInfo.append("消息内容：" + pushMsg.getMsg());
            pushInfo.append("\n");
        } else {
            pushInfo.append("通知标题：" + pushMsg.getTitle());
            pushInfo.append("\n");
            pushInfo.append("通知内容：" + pushMsg.getContent());
            pushInfo.append("\n");
        }
        if (!TextUtils.isEmpty(pushMsg.getExtraMsg())) {
            pushInfo.append("额外信息：" + pushMsg.getExtraMsg());
            pushInfo.append("\n");
        }
        if (pushMsg.getKeyValue() != null && !pushMsg.getKeyValue().isEmpty()) {
            pushInfo.append("键值对：");
            pushInfo.append(pushMsg.getKeyValue().toString());
            pushInfo.append("\n");
        }
        return pushInfo.toString();
    }

    public String generateLogByOnePushCommand(PushCommand pushCommand) {
        StringBuilder pushCommandInfo = new StringBuilder();
        String prefix = "";
        // Types 2021 to 2027 get their own labels; any other type, including 2020, gets the
        // undefined-type label.
        switch (pushCommand.getType()) {
            case 2021:
                prefix = "注册推送";
                break;
            case 2022:
                prefix = "取消注册推送";
                break;
            case 2023:
                prefix = "添加标签";
                break;
            case 2024:
                prefix = "删除标签";
                break;
            case 2025:
                prefix = "绑定别名";
                break;
            case 2026:
                prefix = "解绑别名";
                break;
            case 2027:
                prefix = "添加或删除标签";
                break;
            default:
                prefix = "未定义类型";
                break;
        }

        pushCommandInfo.append(String.format(LOG_LINE, prefix));
        pushCommandInfo.append("\n");
        if (!TextUtils.isEmpty(pushCommand.getRegisterId())) {
            pushCommandInfo.append("推送token：");
            pushCommandInfo.append(pushCommand.getRegisterId());
            pushCommandInfo.append("\n");
        }
        if (!TextUtils.isEmpty(pushCommand.getExtraMsg())) {
            pushCommandInfo.append("额外信息(tag/alias)：");
            pushCommandInfo.append(pushCommand.getExtraMsg());
            pushCommandInfo.append("\n");
        }
        pushCommandInfo.append("操作结果：");
        // Code 200 prints the success text. Any other code is printed with a failure note, e.g.
        // 400 gives "code: 400 msg:失败". This last line has no trailing newline.
        pushCommandInfo.append(pushCommand.getResultCode() == 200 ? "成功" : "code: " + pushCommand.getResultCode() + " msg:失败");
        return pushCommandInfo.toString();
    }
}
