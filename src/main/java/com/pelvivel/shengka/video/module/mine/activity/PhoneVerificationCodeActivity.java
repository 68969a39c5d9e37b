/*
 * Sends an SMS code to a phone number and lets the user enter it to log in, register or reset a
 * password, depending on the actionType extra. initView reads the extras, wires the buttons, sets
 * up a 60-second resend countdown on the send-code text and requests the first code right away. A
 * complete code entry enables next. next passes phone, code and actionType to the presenter, which
 * replies through onPhoneLoginDone or onNext. Other taps resend the code, open a customer-service
 * dialog that is given an RxPermissions instance, or switch to password login. onDestroy cancels
 * the countdown.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.contractview.PhoneVerificationIView;
import com.pelvivel.shengka.video.module.mine.dialog.ContactCustomServiceDialog;
import com.pelvivel.shengka.video.module.mine.presenter.PhoneVerificationPresenter;
import com.pelvivel.shengka.video.module.mine.widget.TimeCount;
import com.pelvivel.shengka.video.module.mine.widget.VerifyCodeView;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.sk.niustatistic.NiuBuriedManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * <p>
 * 通过手机+验证码方式登录、注册或重置密码
 */
public class PhoneVerificationCodeActivity extends AppBaseActivity<PhoneVerificationPresenter>
        implements PhoneVerificationIView, View.OnClickListener {

    private static final String TAG = PhoneVerificationCodeActivity.class.getSimpleName();

    private ImageView close;
    private TextView sendVerificationCode, sendToPhoneNumber;
    private TextView unreceiveCode;
    private TextView loginBtn;
    private TextView changePasswordLogin;
    /**
     * 6位数，需要输入的验证码
     */
    private VerifyCodeView verifyCodeView;
    /**
     * 获取验证码计时器
     */
    private TimeCount mTimeCount;
    /**
     * 手机号
     */
    private String phoneNumber;
    /**
     * 验证码
     */
    private String verificationCodeStr;
    /**
     * 已注册，登录
     * 未注册，注册登录
     * 已注册，重置密码
     */
    private String actionType;

    /**
     * 是否闪验登录
     */
    private boolean isFastLogin;
    /**
     * Created once in initView and handed to the customer-service dialog through setRxPermissions.
     */
    private RxPermissions rxPermissions;
    /**
     * 未收到验证码，联系客服电话
     */
    private ContactCustomServiceDialog customServiceDialog;

    /**
     * @Description: 初始化view
     */
    private void initView() {
        // 浅色模式
        initImmersionBar(true);
        mPresenter = new PhoneVerificationPresenter(this);
        isFastLogin = getIntent().getBooleanExtra("fastLogin", false);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        actionType = getIntent().getStringExtra("actionType");

        close = findViewById(R.id.phone_verification_login_close);
        sendVerificationCode = findViewById(R.id.phone_get_verification_code_txt);
        sendToPhoneNumber = findViewById(R.id.phone_verification_code_send_to_point);
        unreceiveCode = findViewById(R.id.phone_verification_unreceive_code);
        loginBtn = findViewById(R.id.phone_verification_next_btn);
        changePasswordLogin = findViewById(R.id.verification_change_pwd_login);
        verifyCodeView = findViewById(R.id.phone_verification_verify_code_view);
        // Runs 60000 ms in all, ticking every 1000 ms, and is bound to the send-code text view. It
        // must exist before sendVerificationCode starts it at the end of initView.
        mTimeCount = new TimeCount(60000L, 1000L, sendVerificationCode);

        loginBtn.setOnClickListener(this);
        close.setOnClickListener(this);
        sendVerificationCode.setOnClickListener(this);
        unreceiveCode.setOnClickListener(this);
        changePasswordLogin.setOnClickListener(this);
        rxPermissions = new RxPermissions(this);
        customServiceDialog = new ContactCustomServiceDialog(this);
        customServiceDialog.setRxPermissions(rxPermissions);
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // inputComplete and invalidContent switch next on and off, and each time input
                // completes a fill-in event is also logged.
                loginBtn.setEnabled(true);
                NiuBuriedManager.getInstance().trackClickEvent("fillin_security_code_click",
                        "输入验证码");
            }

            @Override
            public void invalidContent() {
                loginBtn.setEnabled(false);
            }
        });
        // The first code is requested as soon as the screen opens, so the user does not need to
        // tap send.
        sendVerificationCode();
    }

    /**
     * @Description: 发送验证码
     */
    private void sendVerificationCode() {
        LogUtils.d(TAG, "phoneNumber:" + phoneNumber + " actionType:" + actionType);
        // Phone and actionType must both be non-empty. Otherwise no request is made, the countdown
        // does not start and a failure toast is shown.
        if (mPresenter != null && !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(actionType)) {
            sendToPhoneNumber.setText(("验证码已下发至 " + phoneNumber));
            mPresenter.getSmsVerificationCode(phoneNumber, actionType);
            mTimeCount.start();
        } else {
            ToastUtils.showSmallToast("验证码发送失败，请重试");
            LogUtils.e(TAG, "mPresenter or phoneNumber is null");
        }

        // This runs whether or not the send went out. A null actionType maps to "" because a
        // switch on a null String throws NullPointerException. Only "login" gets the login label
        // and the switch-to-password option; "register", "reset" and any other value get the
        // next-step label with that option hidden.
        switch (actionType == null ? "" : actionType) {
            case "login":
                loginBtn.setText(("登录"));
                changePasswordLogin.setVisibility(View.VISIBLE);
                break;
            case "register":
            case "reset":
                loginBtn.setText(("下一步"));
                changePasswordLogin.setVisibility(View.GONE);
                break;
            default:
                loginBtn.setText(("下一步"));
                changePasswordLogin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 重新发送验证码
            case R.id.phone_get_verification_code_txt:
                // Resends with the same phone and actionType and restarts the 60-second countdown
                // on the send-code text.
                if (mPresenter != null) {
                    mPresenter.getSmsVerificationCode(phoneNumber, actionType);
                    mTimeCount.start();
                }
                break;
            // 关闭界面
            case R.id.phone_verification_login_close:
                finish();
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "‘返回’按钮点击");
                break;
            // 下一步
            case R.id.phone_verification_next_btn:
                // A repeated tap inside the isFastDoubleClick window returns early, so the request
                // is not sent twice and no event is logged.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                next();
                NiuBuriedManager.getInstance().trackClickEvent("next_button_click", "点击下一步");
                break;
            // 未收到验证码，联系客服
            case R.id.phone_verification_unreceive_code:
                // The isShowing check keeps repeated taps from showing the dialog again while it
                // is already open.
                if (customServiceDialog != null && !customServiceDialog.isShowing()) {
                    customServiceDialog.show();
                }
                NiuBuriedManager.getInstance().trackClickEvent("contact_button_click", "点击联系客服");
                break;
            //切换登陆方式
            case R.id.verification_change_pwd_login:
                if (mPresenter != null) {
                    // Passes the password login class, an empty string and the phone number to the
                    // presenter's goToActivity.
                    mPresenter.goToActivity(PhonePasswordLoginActivity.class, "",
                            phoneNumber);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Description: 下一步
     */
    private void next() {
        // The code is read from the view at click time, so it always matches what is on screen.
        verificationCodeStr = verifyCodeView.getEditContent();
        LogUtils.d(TAG, "verification input done, length:" + verificationCodeStr.length());
        // Exactly six characters are required. For example, five digits shows the toast and
        // returns without contacting the presenter.
        if (TextUtils.isEmpty(verificationCodeStr) || verificationCodeStr.length() != 6) {
            ToastUtils.showSmallToast("请输入正确的短信验证码");
            return;
        }
        if (mPresenter != null) {
            mPresenter.nextStep(phoneNumber, verificationCodeStr, actionType);
        }
    }

    @Override
    public void onPhoneLoginDone() {
        // Without fast login, the main screen is opened first. In both cases this screen then
        // finishes.
        if (!isFastLogin) {
            // 跳转到主界面
            UserInfoUtils.goToMainActivity(this);
        }
        finish();
    }

    @Override
    public void onNext(String type) {
        // Only "login" and "register" replies are acted on, and only with fast login, where this
        // screen closes. A "reset" reply, or any reply without fast login, does nothing here.
        if (TextUtils.equals(type, "login") ||
                TextUtils.equals(type, "register")) {
            // 闪验登录后获取验证码，需要返回上一界面
            if (isFastLogin) {
                finish();
            }
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_verification_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume to report this page's view period to the tracking
        // manager.
        NiuBuriedManager.getInstance().onPageEnd("fillin_security_page", "fillin_security_page_view_page", "输入验证码页面浏览");
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown keeps its ticks from updating the send-code text after the
        // activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }
}
