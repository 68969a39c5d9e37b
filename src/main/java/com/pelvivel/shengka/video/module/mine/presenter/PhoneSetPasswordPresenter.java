/*
 * Presenter that sets a login password through the same phonePasswordLogin request used for
 * password login, so a success also logs the user in. On code "0000" with data it decodes a
 * PhoneLoginInfo and saves it. It then posts a RefreshUserInfoEvent tagged "phone", runs
 * SingleCall's doCall and tells the view. Every failure path, including a null response, ends in a
 * toast.
 */
package com.pelvivel.shengka.video.module.mine.presenter;

import android.text.TextUtils;

import com.agile.frame.mvp.base.MvpBasePresenter;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.contractview.PhoneSetPasswordIView;
import com.pelvivel.shengka.video.module.mine.interceptor.action.SingleCall;
import com.pelvivel.shengka.video.module.mine.model.PhoneLoginInfo;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class PhoneSetPasswordPresenter extends MvpBasePresenter<PhoneSetPasswordIView> {
    /**
     * Tag for most log lines here; the success and missing-data logs use the fixed "PhonePassword"
     * tag instead.
     */
    private static final String TAG = PhoneSetPasswordPresenter.class.getSimpleName();

    public PhoneSetPasswordPresenter(PhoneSetPasswordIView iview) {
        super(iview);
    }

    /**
     * 设置密码
     *
     * @param phoneNum         手机号
     * @param varificationCode 验证码
     * @param password         密码
     */
    public void setLoginPassword(String phoneNum, String varificationCode, String password) {

        LogUtils.d(TAG, "set login password");

        // The request takes the password before the verification code, the reverse of this
        // method's parameter order.
        LwRequest.phonePasswordLogin(phoneNum, password, varificationCode, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d(TAG, "set password:" + JsonUtils.encode(baseResponse));
                if (baseResponse != null) {

                    if (baseResponse.getData() != null) {
                        if (TextUtils.equals("0000", baseResponse.getCode()) && baseResponse.getData() != null) {
                            // The data is turned back into JSON text and decoded into the same
                            // PhoneLoginInfo type that password login uses.
                            PhoneLoginInfo loginInfo = JsonUtils.decode(baseResponse.getData().toString(), PhoneLoginInfo.class);

                            // A null decode skips saving and notifying and shows no message.
                            if (loginInfo != null) {
                                LogUtils.d("PhonePassword", "password login success:" + loginInfo.getName());
                                // Saving comes first, so the refresh event and the pending call
                                // run after the new login is stored.
                                UserInfoUtils.saveUserInfo(loginInfo);
                                EventBus.getDefault().post(new RefreshUserInfoEvent("phone"));
                                SingleCall.getInstance().doCall();

                                if (mIView != null) {
                                    mIView.onSetPasswordDone();
                                }
                            }

                        } else {
                            ToastUtils.showSmallToast(baseResponse.getMessage());
                        }
                    } else {
                        // Reached whenever the response has no data, whatever its code, so even an
                        // error code gets this generic text instead of the server's message.
                        ToastUtils.showSmallToast("登录失败，请稍后重试");
                        LogUtils.e("PhonePassword", "baseResponse or baseResponse.getData() is null ");
                    }
                } else {
                    ToastUtils.showSmallToast("登录失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "set password failed:" + error);
                ToastUtils.showSmallToast("登录失败，请稍后重试");
            }
        });
    }
}
