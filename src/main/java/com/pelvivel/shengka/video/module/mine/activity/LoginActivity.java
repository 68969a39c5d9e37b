/*
 * Offers WeChat login, phone login and links to the user agreement and privacy policy, passing
 * each button press to a LoginPresenter and recording a click event for it. The screen stays
 * registered on the EventBus from initData until onDestroy, and a RefreshUserInfoEvent received in
 * that time sends the user to the main activity and closes the login page. Page-view timing is
 * reported from onResume and onPause.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.contractview.LoginIView;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.mine.presenter.LoginPresenter;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.sk.niustatistic.NiuBuriedManager;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginActivity extends AppBaseActivity<LoginPresenter> implements LoginIView, View.OnClickListener {
    private static final String TAG = LoginActivity.class.getSimpleName();

    private ImageView close;

    private TextView wechatLoginBtn;
    private TextView phoneLoginBtn;
    private TextView userAgreement;
    private TextView privacyAgreement;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        initImmersionBar(false);
        // The presenter is assigned before any click listener is attached, so button presses after
        // setup find it set.
        mPresenter = new LoginPresenter(this);

        close = findViewById(R.id.login_close);
        wechatLoginBtn = findViewById(R.id.login_wechat);
        phoneLoginBtn = findViewById(R.id.login_phone);
        userAgreement = findViewById(R.id.login_user_agreement);
        privacyAgreement = findViewById(R.id.login_privacy_agreement);

        // Each of the five views gets this activity as its one click listener, and onClick tells
        // them apart by id.
        close.setOnClickListener(this);
        wechatLoginBtn.setOnClickListener(this);
        phoneLoginBtn.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        privacyAgreement.setOnClickListener(this);
    }

    // 页面渲染时调用
    @Override
    protected void onResume() {
        super.onResume();
        NiuBuriedManager.getInstance().onPageStart();
    }

    // 页面离开时调用
    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("login_page", "login_page_view_page", "登录页浏览");
    }

    /**
     * Delivered on the main thread, so starting the main activity and finishing run on the UI
     * thread whatever thread posted the event.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMsg(RefreshUserInfoEvent event) {
        LogUtils.d(TAG, "---------wechat login success------------");
        UserInfoUtils.goToMainActivity(this);
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_close:
                finish();
                // The click is still tracked after finish, since finish only schedules the
                // activity's closing.
                NiuBuriedManager.getInstance().trackClickEvent("close_click", "‘关闭’按钮点击");
                break;
            case R.id.login_wechat:
                // Each presenter action is skipped if the presenter is null, but the click event
                // is tracked either way.
                if (mPresenter != null) {
                    mPresenter.wechatLogin();
                }
                NiuBuriedManager.getInstance().trackClickEvent("wechat_login_click", "‘微信登录’按钮点击");
                break;
            case R.id.login_phone:
                if (mPresenter != null) {
                    mPresenter.phoneLogin();
                }
                NiuBuriedManager.getInstance().trackClickEvent("phone_login_click", "‘手机登录’按钮点击");
                break;
            case R.id.login_user_agreement:
                if (mPresenter != null) {
                    mPresenter.userAgreement();
                }
                NiuBuriedManager.getInstance().trackClickEvent("user_protocol_click", "‘用户协议’按钮点击");
                break;
            case R.id.login_privacy_agreement:
                if (mPresenter != null) {
                    mPresenter.privacyAgreement();
                }
                NiuBuriedManager.getInstance().trackClickEvent("privacy_policy_click", "‘隐私政策’按钮点击");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further RefreshUserInfoEvent deliveries to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This Bundle overload is the base-class hook that supplies the layout resource, separate
        // from the private no-argument initView above.
        return R.layout.activity_login;
    }
}
