/*
 * Registers a RongIM user-info provider whose callback passes each requested id to updateUserInfo
 * and returns null instead of a UserInfo.
 */
package com.pelvivel.shengka.video.module.im;

import android.content.Context;

import io.rong.imkit.RongIM;

public class IMInfoProvider {

    public void init(Context context){
        initInfoProvider(context);
    }

    private void initInfoProvider(Context context) {
        RongIM.setUserInfoProvider(id -> {
            updateUserInfo(id);
                    return null;
                },
                true);
    }

    public void updateUserInfo(String id) {
    }
}
