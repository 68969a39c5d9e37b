/*
 * Keeps the signed-in account in key-value preferences through SPUtils and offers static getters
 * and setters with one key per value. The two saveUserInfo overloads write the results of phone or
 * WeChat sign-in, updateUserInfo writes profile details, and clearAccount drops the four
 * credential keys. isLogin looks only at the stored user id, so the id write in saveUserInfo and
 * its removal in clearAccount decide the login state. The two navigation helpers open the login
 * screen, optionally clearing credentials first, or open the main screen.
 */
package com.pelvivel.shengka.video.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvivel.shengka.video.module.mine.activity.LoginActivity;
import com.pelvivel.shengka.video.module.mine.model.PhoneLoginInfo;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;
import com.pelvivel.shengka.video.module.mine.model.WxLoginBean;
import com.pelvivel.shengka.video.module.welcome.MainActivity;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.SPUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

public class UserInfoUtils {
    private static final String TAG = UserInfoUtils.class.getSimpleName();
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_WECHAT = "user_wechat";
    public static final String KEY_PHONE_NUMBER = "phone_number";
    public static final String KEY_USER_AVATAR = "user_avatar";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_SIGN = "sign";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_WECHAT_OPENID = "wechat_openid";
    /**
     * 用户邀请码
     */
    public static final String KEY_USER_INVITE = "user_invite";
    /**
     * 个人主页背景
     */
    public static final String KEY_AUTHOR_HEADER_BG = "author_header_bg";
    /**
     * 用户狮咖号
     */
    public static final String KEY_SK_NUMBER = "sk_number";
    /**
     * 客服电话
     */
    public static final String KEY_CUSTOMER_PHONE = "customer_phone";


    /**
     * Returns -1 when no id is stored, which isLogin treats as signed out.
     */
    public static long getUserId() {
        return SPUtils.getLong(KEY_USER_ID, -1);
    }

    public static String getAppId() {
        return SPUtils.getString(KEY_APP_ID, "");
    }

    public static String getUserAvatar() {
        return SPUtils.getString(KEY_USER_AVATAR, "");
    }

    public static String getNickName() {
        return SPUtils.getString(KEY_USER_NAME, "");
    }

    public static String getWeChat() {
        return SPUtils.getString(KEY_USER_WECHAT, "");
    }

    public static String getPhoneNumber() {
        return SPUtils.getString(KEY_PHONE_NUMBER, "");
    }

    public static String getToken() {
        return SPUtils.getString(KEY_TOKEN, "");
    }

    public static String getSign() {
        return SPUtils.getString(KEY_SIGN, "");
    }

    public static String getWxOpenId() {
        return SPUtils.getString(KEY_WECHAT_OPENID, "");
    }

    public static String getUserInvitationCode() {
        return SPUtils.getString(KEY_USER_INVITE, "");
    }

    public static String getAuthorHeaderBg() {
        return SPUtils.getString(KEY_AUTHOR_HEADER_BG, "");
    }

    public static String getSkNumber() {
        return SPUtils.getString(KEY_SK_NUMBER, "");
    }

    public static void saveAuthorHeaderBg(String url) {
        SPUtils.putString(KEY_AUTHOR_HEADER_BG, url);
    }

    /**
     * Any stored id from 0 upward counts as signed in. After clearAccount removes the id, the
     * getter falls back to -1 and this returns false.
     */
    public static boolean isLogin() {
        return getUserId() > -1;
    }

    /**
     * Writes the app id, token, sign, name and user id. A null argument only logs an error and
     * leaves the stored values unchanged. The WeChat open id is not touched, so a value from an
     * earlier WeChat login stays.
     */
    public static void saveUserInfo(PhoneLoginInfo phoneLoginInfo) {
        if (phoneLoginInfo == null) {
            LogUtils.e(TAG, "phoneLoginInfo is null");
            return;
        }
        SPUtils.putString(KEY_APP_ID, phoneLoginInfo.getAppId());
        SPUtils.putString(KEY_TOKEN, phoneLoginInfo.getToken());
        SPUtils.putString(KEY_SIGN, phoneLoginInfo.getSign());
        SPUtils.putString(KEY_USER_NAME, phoneLoginInfo.getName());
        SPUtils.putLong(KEY_USER_ID, phoneLoginInfo.getUserId());
    }

    /**
     * Writes the same five keys as the phone overload, plus the WeChat open id taken from
     * getWechat().
     */
    public static void saveUserInfo(WxLoginBean wxLoginBean) {
        if (wxLoginBean == null) {
            LogUtils.e(TAG, "wxLoginBean is null");
            return;
        }
        SPUtils.putString(KEY_APP_ID, wxLoginBean.getAppId());
        SPUtils.putString(KEY_TOKEN, wxLoginBean.getToken());
        SPUtils.putString(KEY_SIGN, wxLoginBean.getSign());
        SPUtils.putString(KEY_USER_NAME, wxLoginBean.getName());
        SPUtils.putLong(KEY_USER_ID, wxLoginBean.getUserId());
        SPUtils.putString(KEY_WECHAT_OPENID, wxLoginBean.getWechat());
    }

    /**
     * Null or empty fields are stored as empty strings, so a blank profile value overwrites any
     * earlier one. The phone number and open id are written only when the extension object is
     * present; otherwise their stored values are kept.
     */
    public static void updateUserInfo(ShowUserInfo showUserInfo) {
        SPUtils.putString(KEY_USER_NAME, TextUtils.isEmpty(showUserInfo.getNickName()) ? "" : showUserInfo.getNickName());
        SPUtils.putString(KEY_USER_AVATAR, TextUtils.isEmpty(showUserInfo.getUserIcon()) ? "" : showUserInfo.getUserIcon());
        SPUtils.putString(KEY_SK_NUMBER, TextUtils.isEmpty(showUserInfo.getSkCode()) ? "" : showUserInfo.getSkCode());
        if (showUserInfo.getExtendVO() != null) {
            SPUtils.putString(KEY_PHONE_NUMBER, TextUtils.isEmpty(showUserInfo.getExtendVO().getPhoneNum()) ? "" : showUserInfo.getExtendVO().getPhoneNum());
            //微信openID
            SPUtils.putString(KEY_WECHAT_OPENID, TextUtils.isEmpty(showUserInfo.getExtendVO().getWeChat()) ? "" : showUserInfo.getExtendVO().getWeChat());
        }
    }

    /**
     * 获取客服电话
     *
     * @return 客服电话
     */
    public static String getCustomerServiceTel() {
        // Falls back to a fixed default when no number has been stored under KEY_CUSTOMER_PHONE.
        return SPUtils.getString(KEY_CUSTOMER_PHONE, "4000000000");
    }

    /**
     * Removes only the id, token, sign and app id. Name, avatar, phone, open id and the other
     * profile keys stay stored.
     */
    public static void clearAccount() {
        SPUtils.remove(KEY_USER_ID);
        SPUtils.remove(KEY_TOKEN);
        SPUtils.remove(KEY_SIGN);
        SPUtils.remove(KEY_APP_ID);
    }

    /**
     * sign和token过期需要重新登录
     */
    public static void goToLoginActivity(Context context, boolean showToast) {
        // Credentials are cleared only on this toast path. With showToast false, the login screen
        // opens and stored values are left alone.
        if (showToast) {
            ToastUtils.showSmallToast("登录过期，请重新登录");
            UserInfoUtils.clearAccount();
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK, otherwise Android rejects the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    public static void goToMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Passes the string extra "tab" with the value "tab2" to the main screen.
        intent.putExtra("tab", "tab2");
        context.startActivity(intent);
    }
}
