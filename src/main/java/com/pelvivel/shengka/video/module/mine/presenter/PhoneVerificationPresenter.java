/*
 * Drives the phone verification screen: it requests an SMS code for a phone number, then routes
 * the "next" action by a type string. For "register" and "reset" it opens a password activity with
 * the phone and code attached; for "login" it sends the code to the server. A successful login
 * stores the user info, posts a refresh event, runs the pending SingleCall action and notifies the
 * view. Results and input errors are shown as toasts, and "0000" is the only server code treated
 * as success.
 */
package com.pelvivel.shengka.video.module.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.agile.frame.mvp.base.MvpBasePresenter;
import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.PhoneResetPasswordActivity;
import com.pelvivel.shengka.video.module.mine.activity.PhoneSetPasswordActivity;
import com.pelvivel.shengka.video.module.mine.contractview.PhoneVerificationIView;
import com.pelvivel.shengka.video.module.mine.interceptor.action.SingleCall;
import com.pelvivel.shengka.video.module.mine.model.PhoneLoginInfo;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.NetworkUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class PhoneVerificationPresenter extends MvpBasePresenter<PhoneVerificationIView> {

    private static final String TAG = PhoneVerificationPresenter.class.getSimpleName();

    public PhoneVerificationPresenter(PhoneVerificationIView iview) {
        super(iview);
    }

    public void nextStep(String phone, String smsCode, String type){
        // goToActivity and onNext both need the view, so nothing is dispatched once it is gone.
        if (mIView == null){
            return;
        }
        // A null type throws NullPointerException here, because switching on a null String does;
        // an unmatched type opens nothing but still reaches onNext.
        switch (type){
            case "register":
                goToActivity(PhoneSetPasswordActivity.class, smsCode, phone);
                break;

            case "reset":
                goToActivity(PhoneResetPasswordActivity.class, smsCode, phone);
                break;

            case "login":
                phoneVerificationCodeLogin(phone, smsCode);
                break;

            default:
                break;
        }
        // Runs for every non-null type right after dispatch, so for "login" the view hears of it
        // before any server response arrives.
        mIView.onNext(type);
    }

    /**
     * Starts the activity from the view's context, so the view must be attached; the code and
     * phone travel as the "verificationCode" and "phoneNumber" extras.
     */
    public <T extends Activity> void goToActivity(Class<T> clazz, String smsCode, String phone) {
        Intent intent = new Intent(mIView.getContext(), clazz);
        intent.putExtra("verificationCode", smsCode);
        intent.putExtra("phoneNumber", phone);
        mIView.getContext().startActivity(intent);
    }

    /**
     * Only an empty phone number is rejected here, so "123" still reaches the server; the network
     * check also runs before any request is sent.
     */
    public void getSmsVerificationCode(String phoneNumber, String type){

            LogUtils.d(TAG, "phoneNumber:" + phoneNumber);
            if (TextUtils.isEmpty(phoneNumber)){
                ToastUtils.showSmallToast("请输入正确的手机号");
                return;
            }
            if(!NetworkUtils.isNetworkAvailable(LwVideoApp.getContext())) {
                ToastUtils.showSmallToast("当前无网络");
                return;
            }
        // SMS code type sent to the server: 3 for password reset, 1 otherwise
        int actionType;
        // As with nextStep, a null type throws here, before the request is made.
        switch (type){
            case "login":
                actionType = 1;
                break;
            case "register":
                actionType = 1;
                break;
            case "reset":
                actionType = 3;
                break;
            default:
                actionType = 1;
                break;
        }
            LwRequest.getSmsCode(phoneNumber, actionType, new LwCallback<BaseResponse>() {
                @Override
                public void onFailure(String message) {
                    LogUtils.e(TAG, "sms code error:" + message);
                    ToastUtils.showSmallToast("验证码获取失败");
                }

                @Override
                public void onSuccess(BaseResponse result) {
                    LogUtils.d(TAG, "获取验证码: " + JsonUtils.encode(result));
                    if (result != null) {
                        // The server's message is shown for any non-"0000" code, so rejections
                        // such as rate limits reach the user as the server words them.
                        if (TextUtils.equals("0000", result.getCode())) {
                            ToastUtils.showSmallToast("验证码发送成功");
                        } else {
                            ToastUtils.showSmallToast(result.getMessage());
                        }
                    } else {
                        ToastUtils.showSmallToast("验证码获取失败");
                    }
                }
            });

        }

    public void phoneVerificationCodeLogin(String phoneNumber, String verificationCode){
            LogUtils.d(TAG, "phoneNumber:" + phoneNumber);
            // The code must be exactly six characters: "12345" and "1234567" are rejected locally,
            // while the phone number is not checked here.
            if(TextUtils.isEmpty(verificationCode) || verificationCode.length() != 6) {
                ToastUtils.showSmallToast("请输入正确的短信验证码");
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(LwVideoApp.getContext())) {
                ToastUtils.showSmallToast("当前无网络");
                return;
            }
            LwRequest.smsCodeLogin(phoneNumber, verificationCode, new LwCallback<BaseResponse>() {

                @Override
                public void onFailure(String message) {
                    LogUtils.e(TAG,"login error:" + message);
                    ToastUtils.showSmallToast("登录失败，请稍后重试");
                }

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    LogUtils.d(TAG,"phone login: " + JsonUtils.encode(baseResponse));
                    if (baseResponse != null) {
                        // A "0000" code with null data falls to the else branch and shows the
                        // server message.
                        if (TextUtils.equals("0000", baseResponse.getCode()) &&
                                baseResponse.getData() != null) {
                            // The data is turned into a string and decoded as PhoneLoginInfo; if
                            // decoding yields null, no toast or view callback follows.
                            PhoneLoginInfo phoneLoginInfo =  JsonUtils.decode(baseResponse.getData().toString(), PhoneLoginInfo.class);
                            if (phoneLoginInfo != null) {
                                LogUtils.d(TAG,"login success:" + phoneLoginInfo.getName());
                                // User info is saved before the event is posted and the pending
                                // call runs, so both happen after storage is updated.
                                UserInfoUtils.saveUserInfo(phoneLoginInfo);
                                EventBus.getDefault().post(new RefreshUserInfoEvent("smsLogin"));
                                SingleCall.getInstance().doCall();
                                // The view may have been detached while the request was in flight,
                                // so it is checked again here.
                                if(mIView != null){
                                    mIView.onPhoneLoginDone();
                                }
                            }
                        } else {
                            ToastUtils.showSmallToast(baseResponse.getMessage());
                        }
                    } else {
                        // Reached only when the whole response is null.
                        ToastUtils.showSmallToast("登录失败，请稍后重试");
                        LogUtils.e(TAG,"baseResponse or baseResponse.getData() is null ");
                    }
                }
            });
        }

}
