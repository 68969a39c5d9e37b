/*
 * Password step of phone login, opened with "phoneNumber" and optionally "fastLogin" extras. The
 * login button is enabled for passwords of 6 to 16 characters; tapping it hands the number and
 * trimmed password to PhonePasswordLoginPresenter, which reports back through
 * onPhonePasswordLoginDone. Two links open PhoneVerificationCodeActivity, one with actionType
 * "reset" and one with "login". A checkbox switches the password between hidden and visible.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.contractview.PhonePasswordLoginIView;
import com.pelvivel.shengka.video.module.mine.presenter.PhonePasswordLoginPresenter;
import com.pelvivel.shengka.video.utils.Utils;
import com.sk.niustatistic.NiuBuriedManager;

/**
 * 密码登陆
 */
public class PhonePasswordLoginActivity extends AppBaseActivity<PhonePasswordLoginPresenter> implements PhonePasswordLoginIView, View.OnClickListener {

    private ImageView close;
    private TextView  nextBtn;
    private EditText  inputPassword;
    private TextView  changeSmsCodeLogin;
    private TextView  forgetPwd;
    /**
     * Taken from the "phoneNumber" extra and passed to the presenter and to both verification-code
     * screens.
     */
    private String    phoneNum;
    private CheckBox  showPasswordCheck;
    /**
     * When true, success just finishes, and switching to SMS login passes the flag on and closes
     * this screen.
     */
    private boolean   isFastLogin;

    /**
     * Runs from initData; it creates the presenter in the inherited mPresenter before any click
     * can reach passwordLogin.
     */
    private void initView() {
        initImmersionBar(true);
        mPresenter = new PhonePasswordLoginPresenter(this);
        isFastLogin = getIntent().getBooleanExtra("fastLogin", false);
        phoneNum = getIntent().getStringExtra("phoneNumber");
        close = findViewById(R.id.phone_pwd_login_close);
        nextBtn = findViewById(R.id.phone_pwd_login_next_btn);
        inputPassword = findViewById(R.id.phone_password_input_edit);
        showPasswordCheck = findViewById(R.id.phone_password_show_pwd);
        changeSmsCodeLogin = findViewById(R.id.phone_password_change_sms_code_login);
        forgetPwd = findViewById(R.id.phone_pwd_reset_pwd);
        showPasswordCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                inputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                inputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Moves the cursor back to the end of the text after the input type changes.
            inputPassword.setSelection(inputPassword.getText().length());
        });
        close.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        changeSmsCodeLogin.setOnClickListener(this);
        forgetPwd.setOnClickListener(this);
        inputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 5 characters keeps the button disabled, 6 through 16 enable it, and 17
                // disables it again.
                if (!TextUtils.isEmpty(s) && s.length() >= 6 && s.length() <= 16) {
                    nextBtn.setEnabled(true);
                } else {
                    nextBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("fillin_password_page", "fillin_password_page_view_page", "输入登陆密码页面浏览");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_pwd_login_close:
                finish();
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "‘返回’按钮点击");
                break;
            case R.id.phone_pwd_login_next_btn:
                // A quick repeat tap is dropped, so only one login request goes to the presenter.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                passwordLogin();
                NiuBuriedManager.getInstance().trackClickEvent("login_button_click", "点击登录按钮");
                break;
            // Reset always keeps this screen in the back stack and never passes fastLogin.
            case R.id.phone_pwd_reset_pwd:
                Intent resetPasswordIntent = new Intent(this, PhoneVerificationCodeActivity.class);
                resetPasswordIntent.putExtra("actionType", "reset");
                resetPasswordIntent.putExtra("phoneNumber", phoneNum);
                startActivity(resetPasswordIntent);
                break;
            case R.id.phone_password_change_sms_code_login:
                Intent smsCodeLogin = new Intent(this, PhoneVerificationCodeActivity.class);
                smsCodeLogin.putExtra("actionType", "login");
                smsCodeLogin.putExtra("phoneNumber", phoneNum);
                // Like the phone entry screen, fast-login mode forwards the flag and closes this
                // screen.
                if (isFastLogin) {
                    smsCodeLogin.putExtra("fastLogin", true);
                    startActivity(smsCodeLogin);
                    finish();
                } else {
                    startActivity(smsCodeLogin);
                }
                NiuBuriedManager.getInstance().trackClickEvent("security_code_click", "验证码登录点击");
                break;
            default:
                break;
        }

    }

    /**
     * The password is trimmed before sending; nothing is sent if the presenter is null.
     */
    private void passwordLogin() {
        String password = inputPassword.getText().toString().trim();
        if (null != mPresenter) {
            mPresenter.passwordLogin(phoneNum, password);
        }
    }

    /**
     * Callback from the presenter on success: normally it opens the main screen first, while in
     * fast-login mode it only finishes, returning to whatever started the login.
     */
    @Override
    public void onPhonePasswordLoginDone() {
        if (!isFastLogin) {
            UserInfoUtils.goToMainActivity(this);
        }
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_password_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }
}
