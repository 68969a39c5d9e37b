/*
 * Presenter that sends a phone number, a new password and a verification code to reset the
 * password. Only code "0000" counts as success and notifies the attached view. Other codes toast
 * the server's message, and a null response or a failed request toasts a fixed failure text. No
 * user data is stored here.
 */
package com.pelvivel.shengka.video.module.mine.presenter;

import android.text.TextUtils;

import com.agile.frame.mvp.base.MvpBasePresenter;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.contractview.PhoneResetPasswordIView;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

public class PhoneResetPasswordPresenter extends MvpBasePresenter<PhoneResetPasswordIView> {

    public PhoneResetPasswordPresenter(PhoneResetPasswordIView iview) {
        super(iview);
    }

    /**
     * 修改密码
     *
     * @param phoneNum         电话号
     * @param password         密码
     * @param varificationCode 验证码
     */
    public void resetPassword(String phoneNum, String password, String varificationCode) {
        // Only the phone number is logged here; the password and code are left out of this line.
        LogUtils.d("PhoneResetPassword", "phoneNum" + phoneNum);

        LwRequest.resetPhonePassword(phoneNum, password, varificationCode, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d("PhoneResetPassword", "reset password:" + JsonUtils.encode(baseResponse));

                if (baseResponse != null) {
                    if (TextUtils.equals("0000", baseResponse.getCode())) {
                        // The view may be gone when the reply arrives, so it is checked before
                        // use.
                        if (mIView != null) {
                            mIView.resetPasswordSuccess();
                        }
                    } else {
                        ToastUtils.showSmallToast(baseResponse.getMessage());
                    }
                } else {
                    // Unlike the login presenters, a null response here still shows the failure
                    // toast.
                    ToastUtils.showSmallToast("修改密码失败");
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e("PhoneResetPassword", "reset password failed:" + error);
                ToastUtils.showSmallToast("修改密码失败");
            }
        });
    }
}
