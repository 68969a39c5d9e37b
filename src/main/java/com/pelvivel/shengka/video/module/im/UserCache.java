package com.pelvivel.shengka.video.module.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the last RongCloud login (user id and token) in its own preferences file, so a later
 * start can reconnect without asking the server for a token.
 */
public class UserCache {
    private static final String PREF_NAME = "rong_user_cache";
    private static final String KEY_ID = "id";
    private static final String KEY_LOGIN_TOKEN = "login_token";

    private final SharedPreferences sp;

    public UserCache(Context context) {
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return null when no login was saved
     */
    public UserCacheInfo getUserCache() {
        String id = sp.getString(KEY_ID, "");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return new UserCacheInfo(id, sp.getString(KEY_LOGIN_TOKEN, ""));
    }

    public void saveUserCache(UserCacheInfo info) {
        sp.edit()
                .putString(KEY_ID, info.getId())
                .putString(KEY_LOGIN_TOKEN, info.getLoginToken())
                .apply();
    }

    public void logoutClear() {
        sp.edit().clear().apply();
    }
}
