/*
 * Login validator for the interceptor: check() passes when UserInfoUtils reports a logged-in user,
 * and doValid() is the action to run when it fails. doValid() starts the login flow picked by the
 * clicked view's id, either PhoneEntranceActivity with a fastLogin flag or a WeChat login.
 */
package com.pelvivel.shengka.video.module.mine.interceptor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.PhoneEntranceActivity;
import com.pelvivel.shengka.video.module.mine.interceptor.action.Valid;
import com.pelvivel.shengka.video.wxapi.WeChatFactory;

public class FastLoginValid implements Valid {

    private Context context;
    private View mView;

    public FastLoginValid(Context context, View view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public boolean check() {
        return UserInfoUtils.isLogin();
    }

    @Override
    public void doValid() {
        // A null context means nothing can be started, so nothing happens; mView is dereferenced
        // below and must not be null.
        if (context == null) {
            return;
        }
        // Ids other than these two login buttons match no case and do nothing.
        switch (mView.getId()) {
            case R.id.phone_login:
                Intent intent = new Intent(context, PhoneEntranceActivity.class);
                intent.putExtra("fastLogin", true);
                context.startActivity(intent);
                break;

            case R.id.wx_login:
                WeChatFactory.wechatLoginOrBind(context, "state_wechat_login");
                break;
        }

    }
}
