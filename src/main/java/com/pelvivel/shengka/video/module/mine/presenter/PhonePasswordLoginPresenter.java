/*
 * Presenter for password login by phone number. A reply with code "0000" and data is decoded into
 * a PhoneLoginInfo and stored through UserInfoUtils. The presenter then posts a
 * RefreshUserInfoEvent tagged "pwdLogin", runs SingleCall's doCall and finally tells the view.
 * Saving first means the event and the pending call come after the login is stored. Failures end
 * in a toast.
 */
package com.pelvivel.shengka.video.module.mine.presenter;

import android.text.TextUtils;

import com.agile.frame.mvp.base.MvpBasePresenter;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.contractview.PhonePasswordLoginIView;
import com.pelvivel.shengka.video.module.mine.interceptor.action.SingleCall;
import com.pelvivel.shengka.video.module.mine.model.PhoneLoginInfo;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class PhonePasswordLoginPresenter extends MvpBasePresenter<PhonePasswordLoginIView> {

    public PhonePasswordLoginPresenter(PhonePasswordLoginIView iview) {
        super(iview);
    }

    /**
     * 登录接口
     *
     * @param phoneNum 电话
     * @param password 密码
     */
    public void passwordLogin(String phoneNum, String password) {
        // The third argument, which PhoneSetPasswordPresenter fills with a verification code in
        // this same request, is empty here.
        LwRequest.phonePasswordLogin(phoneNum, password, "", new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d("PhonePassword", "PhonePassword login:" + JsonUtils.encode(baseResponse));
                // A null response produces no toast, unlike the missing-data case below.
                if (baseResponse != null) {
                    if (baseResponse.getData() != null) {
                        // Any other code shows the server's text, read with getMessage rather than
                        // the getMsg that MinePresenter uses.
                        if (TextUtils.equals("0000", baseResponse.getCode()) && baseResponse.getData() != null) {
                            PhoneLoginInfo loginInfo = JsonUtils.decode(baseResponse.getData().toString(), PhoneLoginInfo.class);

                            // If decoding yields null, nothing is saved or posted and no message
                            // is shown.
                            if (loginInfo != null) {
                                LogUtils.d("PhonePassword", "password login success:" + loginInfo.getName());
                                UserInfoUtils.saveUserInfo(loginInfo);
                                EventBus.getDefault().post(new RefreshUserInfoEvent("pwdLogin"));
                                // SingleCall's doCall runs only after the user is saved and the
                                // refresh event is posted.
                                SingleCall.getInstance().doCall();

                                // The view is told last, once all login state is in place.
                                if (mIView != null) {
                                    mIView.onPhonePasswordLoginDone();
                                }
                            }
                        } else {
                            ToastUtils.showSmallToast(baseResponse.getMessage());
                        }
                    } else {
                        ToastUtils.showSmallToast("登录失败，请稍后重试");
                        LogUtils.e("PhonePassword", "baseResponse or baseResponse.getData() is null ");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Request failures show the same generic message as a response without data.
                LogUtils.e("PhonePassword", "PhonePassword failed:" + error);
                ToastUtils.showSmallToast("登录失败，请稍后重试");
            }
        });
    }
}
