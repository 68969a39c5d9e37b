/*
 * Lets a user who forgot the password type a new one twice and submit it, along with the phone
 * number and SMS code that the previous screen put in the intent extras. initData calls the
 * private initView, which creates the presenter, reads the extras and wires the close and next
 * buttons. A watcher on the confirm field turns the next button on and off. A click on next runs
 * the local checks in resetPassword and then hands the values to the presenter. The presenter
 * answers through resetPasswordSuccess, which opens password login with the phone number and
 * closes this screen.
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
import com.pelvivel.shengka.video.module.mine.contractview.PhoneResetPasswordIView;
import com.pelvivel.shengka.video.module.mine.presenter.PhoneResetPasswordPresenter;
import com.pelvivel.shengka.video.utils.PhoneNumberRegexUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.Utils;

/**
 * @Description: 忘记密码后，重置密码界面
 */
public class PhoneResetPasswordActivity extends AppBaseActivity<PhoneResetPasswordPresenter>
        implements PhoneResetPasswordIView, View.OnClickListener {

    private ImageView close;
    private EditText inputNewPwdEdit, inputConfirmPwdEdit;
    private TextView nextBtn;
    /**
     * Both values come from intent extras in initView and are null if the caller left them out;
     * they go to the presenter as read.
     */
    private String phoneNum;
    private String verificationCode;

    /**
     * @Description: 初始化view
     */
    private void initView() {
        // 浅色模式
        initImmersionBar(true);
        // The presenter is created here, before any click can reach resetPassword, which still
        // guards against null.
        mPresenter = new PhoneResetPasswordPresenter(this);
        phoneNum = getIntent().getStringExtra("phoneNumber");
        verificationCode = getIntent().getStringExtra("verificationCode");

        close = findViewById(R.id.phone_reset_pwd_login_close);
        inputNewPwdEdit = findViewById(R.id.reset_password_input_new_edit);
        inputConfirmPwdEdit = findViewById(R.id.reset_password_input_confirm_edit);
        nextBtn = findViewById(R.id.phone_reset_pwd_next_btn);
        nextBtn.setOnClickListener(this);
        close.setOnClickListener(this);
        inputConfirmPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the confirm field drives the button: it is enabled once that field holds a
                // character and disabled when it is cleared. An empty new-password field is caught
                // in resetPassword instead.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 关闭界面
            case R.id.phone_reset_pwd_login_close:
                finish();
                break;
            // 下一步，确认密码
            case R.id.phone_reset_pwd_next_btn:
                // A repeated tap inside the isFastDoubleClick window returns early, so the reset
                // request is not sent twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                resetPassword();
                break;
            default:
                break;
        }
    }

    /**
     * @Description: 重置密码
     */
    private void resetPassword() {
        // Both values are trimmed before they are compared or sent, so a field holding only spaces
        // counts as empty and reaches the final else toast.
        String password = inputNewPwdEdit.getText().toString().trim();
        String passwordC = inputConfirmPwdEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordC)) {
            // The checks run in order (mismatch, length, uppercase), and each failure shows one
            // toast and stops. For example, "abc" typed twice passes this test but fails the
            // length test.
            if (!TextUtils.equals(password, passwordC)) {
                ToastUtils.showSmallToast("两次输入密码不相同");
                return;
            }
            // Bounds are inclusive: 6 and 16 characters pass, 5 and 17 fail. Testing only
            // passwordC is enough because it equals password here.
            if (passwordC.length() < 6 || passwordC.length() > 16) {
                ToastUtils.showSmallToast("密码长度必须为6-16位");
                return;
            }
            // The result of PhoneNumberRegexUtils.isContainCaseLetter decides this; false shows
            // the uppercase toast and no request is made.
            boolean containCaseLetter = PhoneNumberRegexUtils.isContainCaseLetter(passwordC);
            if (!containCaseLetter) {
                ToastUtils.showSmallToast("密码必须包含大写字母");
                return;
            }
            if (mPresenter != null) {
                // Arguments go as phone, password, code, and a successful reply comes back through
                // resetPasswordSuccess.
                mPresenter.resetPassword(phoneNum, password, verificationCode);
            }
        } else {
            ToastUtils.showSmallToast("请输入正确的密码");
        }
    }

    @Override
    public void resetPasswordSuccess() {
        ToastUtils.showSmallToast("密码修改成功");
        // The phone number is passed on so the login screen receives it. finish then takes this
        // screen off the back stack, so back does not return to it.
        Intent intent = new Intent(PhoneResetPasswordActivity.this, PhonePasswordLoginActivity.class);
        intent.putExtra("phoneNumber", phoneNum);
        startActivity(intent);
        finish();
    }

    /**
     * Returns the layout whose view ids the private initView looks up.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_reset_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }
}
