/*
 * Has a user choose a login password after signing in or registering with an SMS code, and shows
 * two rule indicators as they type. initView reads the fastLogin flag, the code and the phone
 * number from the intent. It wires the close and next buttons, a show-password checkbox and a text
 * watcher. Next runs setLoginPassword, which repeats the rules on the trimmed text and sends
 * phone, code and password to the presenter. The presenter replies through onSetPasswordDone.
 * onResume and onPause bracket a page-view event for the tracking manager.
 */
package com.pelvivel.shengka.video.module.mine.activity;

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
import com.pelvivel.shengka.video.module.mine.contractview.PhoneSetPasswordIView;
import com.pelvivel.shengka.video.module.mine.presenter.PhoneSetPasswordPresenter;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.PhoneNumberRegexUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.sk.niustatistic.NiuBuriedManager;

/**
 * <p>
 * 注册或者登陆后，首次登陆设置密码
 */
public class PhoneSetPasswordActivity extends AppBaseActivity<PhoneSetPasswordPresenter>
        implements PhoneSetPasswordIView, View.OnClickListener {

    private static final String TAG = PhoneSetPasswordActivity.class.getSimpleName();

    private EditText inputPassword;
    private ImageView close;
    private CheckBox showPasswordCheck;
    private TextView nextBtn, isLegalLengthTxt, isContainCaseLetterTxt;
    /**
     * When true, onSetPasswordDone only closes this screen instead of also opening the main
     * screen.
     */
    private boolean isFastLogin;
    private String verificationCode;
    private String phoneNum;

    /**
     * @Description: 初始化view
     */
    private void initView() {
        //浅色模式
        initImmersionBar(true);
        mPresenter = new PhoneSetPasswordPresenter(this);
        isFastLogin = getIntent().getBooleanExtra("fastLogin", false);
        verificationCode = getIntent().getStringExtra("verificationCode");
        phoneNum = getIntent().getStringExtra("phoneNumber");

        close = findViewById(R.id.phone_set_pwd_login_close);
        inputPassword = findViewById(R.id.set_password_input_edit);
        nextBtn = findViewById(R.id.phone_set_pwd_next_btn);
        isLegalLengthTxt = findViewById(R.id.set_password_check_length_txt);
        isContainCaseLetterTxt = findViewById(R.id.set_password_check_case_txt);
        showPasswordCheck = findViewById(R.id.set_password_show_pwd);


        close.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        // Checking the box shows the password as plain text; unchecking masks it again.
        showPasswordCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                inputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                inputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // After the input type changes, the cursor is put back at the end of the existing text
            // so further typing appends.
            inputPassword.setSelection(inputPassword.getText().length());
        });
        inputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, using the raw, untrimmed text. Any non-empty text enables
                // next even if neither rule is met, so the toasts in setLoginPassword are what
                // actually block invalid input.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    LogUtils.d(TAG, "input length:" + s.length());
                    // The range is inclusive: "Abc12" (5 characters) clears the length icon, and
                    // "Abc123" (6 characters) shows the success icon.
                    if (s.length() >= 6 && s.length() <= 16) {
                        isLegalLengthTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.mipmap.mine_check_pwd_success, 0);
                    } else {
                        isLegalLengthTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }

                    // 是否包含大小写字母
                    boolean hasCaseLetter = PhoneNumberRegexUtils.isContainCaseLetter(s.toString());
                    if (hasCaseLetter) {
                        isContainCaseLetterTxt.setCompoundDrawablesWithIntrinsicBounds
                                (0, 0, R.mipmap.mine_check_pwd_success, 0);
                    } else {
                        isContainCaseLetterTxt.setCompoundDrawablesWithIntrinsicBounds
                                (0, 0, 0, 0);
                    }
                    nextBtn.setEnabled(true);
                } else {
                    // Empty text clears both icons and disables next, so the button is only usable
                    // once something is typed.
                    isContainCaseLetterTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    isLegalLengthTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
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
        // onPageStart here and onPageEnd in onPause bracket each period this screen is visible for
        // the tracking manager.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("password_page", "password_page_view_page", "设置密码页面浏览");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_set_pwd_login_close:
                // The return-click event still fires after finish, because finish only schedules
                // the close.
                finish();
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "‘返回’按钮点击");
                break;
            case R.id.phone_set_pwd_next_btn:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                setLoginPassword();
                // The login click is logged after setLoginPassword returns, even when one of its
                // checks rejected the input. Only a fast double tap skips it.
                NiuBuriedManager.getInstance().trackClickEvent("login_button_click", "点击登录按钮");
                break;
            default:
                break;
        }
    }

    /**
     * @Description: 设置登录密码
     */
    private void setLoginPassword() {
        // The trimmed text is checked and sent. Length is tested first, so empty or
        // whitespace-only input gets the length toast rather than the final else toast.
        String password = inputPassword.getText().toString().trim();
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showSmallToast("密码长度必须为6-16位");
            return;
        }
        // A false result from PhoneNumberRegexUtils.isContainCaseLetter shows the uppercase toast
        // and stops before the presenter is called.
        boolean containCaseLetter = PhoneNumberRegexUtils.isContainCaseLetter(password);
        if (!containCaseLetter) {
            ToastUtils.showSmallToast("密码必须包含大写字母");
            return;
        }
        if (!TextUtils.isEmpty(password)) {
            if (mPresenter != null) {
                // The argument order here is phone, code, password, which differs from the reset
                // screen's presenter call.
                mPresenter.setLoginPassword(phoneNum, verificationCode, password);
            }
        } else {
            ToastUtils.showSmallToast("请输入正确的密码");
        }
    }

    @Override
    public void onSetPasswordDone() {
        // Without fast login, the main screen is opened first. In both cases this screen then
        // finishes and leaves the back stack.
        if (!isFastLogin) {
            // 跳转到主界面
            UserInfoUtils.goToMainActivity(this);
        }
        finish();
    }


    /**
     * Returns the layout whose view ids the private initView looks up.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_set_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }
}
