/*
 * First login step, where the user enters a phone number. The next button is enabled only at 11
 * characters. Tapping it checks the number with isMobile, then looks it up with findUserInfo while
 * a loading dialog shows. An account reported as having a password goes to
 * PhonePasswordLoginActivity; every other outcome goes to PhoneVerificationCodeActivity to
 * register. A fastLogin extra is passed on, and this screen then closes.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.callback.SkUserCallback;
import com.pelvivel.shengka.video.base.http.response.BaseUserResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.widget.ProgressLoadingDialog;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.PhoneNumberRegexUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.sk.niustatistic.NiuBuriedManager;

/**
 * 手机号输入页
 */
public class PhoneEntranceActivity extends AppBaseActivity implements View.OnClickListener {

    private static final String         TAG                  = PhoneEntranceActivity.class.getSimpleName();
    private              ImageView      backBtn;
    /**
     * 手机号输入框
     */
    private              EditText       inputPhoneNumberEdit;
    /**
     * 下一步
     */
    private              TextView       nextBtn;
    /**
     * 清除输入手机号
     */
    private              ImageView      clearPhoneNumber;
    private              ProgressLoadingDialog progressLoadingDialog;
    /**
     * From the "fastLogin" extra; when true it is forwarded, and this screen finishes once it has
     * launched the next one.
     */
    private              boolean        isFastLogin;

    /**
     * Called from initData; it must run before any click, because onClick and the watcher use the
     * fields it sets.
     */
    private void init() {
        initImmersionBar(true);
        isFastLogin = getIntent().getBooleanExtra("fastLogin", false);
        backBtn = findViewById(R.id.phone_login_close);
        inputPhoneNumberEdit = findViewById(R.id.phone_login_input_number);
        clearPhoneNumber = findViewById(R.id.phone_number_clear);
        nextBtn = findViewById(R.id.phone_login_next_btn);
        backBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        clearPhoneNumber.setOnClickListener(this);
        inputPhoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only length is checked here: 10 characters keeps next disabled and 11 enables
                // it; the number's format is checked later in checkUserInfo.
                if (s.length() > 0) {
                    clearPhoneNumber.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(s) && s.length() == 11) {
                        nextBtn.setEnabled(true);
                    } else {
                        nextBtn.setEnabled(false);
                    }
                } else {
                    nextBtn.setEnabled(false);
                    clearPhoneNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        progressLoadingDialog = new ProgressLoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("phone_login_page", "phone_login_page_view_page", "填写手机号页面浏览");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_login_close:
                finish();
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "‘返回’按钮点击");
                break;
            case R.id.phone_login_next_btn:
                // A rapid second tap is dropped before the lookup starts, so findUserInfo is not
                // sent twice and no click event is tracked.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                checkUserInfo();
                NiuBuriedManager.getInstance().trackClickEvent("next_button_click", "点击下一步");
                break;
            case R.id.phone_number_clear:
                // Clearing the text fires the watcher, which hides this icon and disables next.
                inputPhoneNumberEdit.getText().clear();
                break;
            default:
                break;
        }
    }

    private void checkUserInfo() {
        final String phoneNumber = inputPhoneNumberEdit.getText().toString().trim();
        // The trimmed number must be non-empty and pass isMobile; otherwise a toast is shown and
        // no request is sent.
        if (!TextUtils.isEmpty(phoneNumber) && PhoneNumberRegexUtils.isMobile(phoneNumber)) {
            // show() is skipped when the dialog is already visible.
            if (progressLoadingDialog != null && !progressLoadingDialog.isShowing()) {
                progressLoadingDialog.show();
            }
            LwRequest.findUserInfo(phoneNumber, new SkUserCallback<BaseUserResponse>() {
                @Override
                public void onSuccess(BaseUserResponse baseResponse) {
                    LogUtils.d(TAG, "find user result:" + JsonUtils.encode(baseResponse));
                    // This endpoint reports success as "0000".
                    if (baseResponse != null && TextUtils.equals("0000", baseResponse.getCode())) {
                        if (baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
                            boolean isPassword = baseResponse.getData().getAsJsonObject().get("isPassword").getAsBoolean();
                            LogUtils.d(TAG, "isPassword:" + isPassword);
                            // Only isPassword true leads to password login; false, missing data or
                            // a non-"0000" code all treat the number as a new user.
                            if (isPassword) {
                                loginNext(phoneNumber, false);
                            } else {
                                loginNext(phoneNumber, true);
                            }
                        } else {
                            loginNext(phoneNumber, true);
                        }
                    } else {
                        loginNext(phoneNumber, true);
                    }
                    // The dialog is dismissed after the next screen has been started.
                    if (progressLoadingDialog != null) {
                        progressLoadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(String e) {
                    LogUtils.e(TAG, "find user failed:" + e);
                    if (progressLoadingDialog != null) {
                        progressLoadingDialog.dismiss();
                    }
                    ToastUtils.showSmallToast("用户信息查询失败");
                }
            });
        } else {
            ToastUtils.showSmallToast("请输入正确的手机号码");
        }
    }

    /**
     * isNewUser picks the target screen; both screens get the number under "phoneNumber", and only
     * the register path adds actionType "register".
     */
    private void loginNext(String phoneNum, boolean isNewUser) {
        Intent intent;
        if (isNewUser) {
            intent = new Intent(this, PhoneVerificationCodeActivity.class);
            intent.putExtra("phoneNumber", phoneNum);
            intent.putExtra("actionType", "register");
        } else {
            intent = new Intent(this, PhonePasswordLoginActivity.class);
            intent.putExtra("phoneNumber", phoneNum);
        }
        // In fast-login mode this screen closes, so Back from the next step skips it; otherwise it
        // stays in the back stack.
        if (isFastLogin) {
            intent.putExtra("fastLogin", true);
            startActivity(intent);
            finish();
        } else {
            startActivity(intent);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        init();
    }
}
