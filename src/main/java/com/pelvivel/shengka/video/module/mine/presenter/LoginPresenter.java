/*
 * Presenter for the login screen that turns each user choice into a navigation call. The choices
 * are WeChat login, the phone entrance screen, or a web page for the user agreement or the privacy
 * policy. Every method takes its context from the attached view and returns quietly when no view
 * is attached.
 */
package com.pelvivel.shengka.video.module.mine.presenter;

import com.agile.frame.mvp.base.MvpBasePresenter;
import com.pelvivel.shengka.video.module.constants.H5Constants;
import com.pelvivel.shengka.video.module.mine.activity.PhoneEntranceActivity;
import com.pelvivel.shengka.video.module.mine.contractview.LoginIView;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.wxapi.WeChatFactory;

public class LoginPresenter extends MvpBasePresenter<LoginIView> {

    public LoginPresenter(LoginIView iview) {
        super(iview);
    }

    /**
     * 微信登录
     */
    public void wechatLogin() {
        if (mIView == null) {
            return;
        }
        // Uses the same state string as the WeChat branch of FastLoginValid.
        WeChatFactory.wechatLoginOrBind(mIView.getContext(), "state_wechat_login");
    }

    /**
     * 手机号登录注册
     */
    public void phoneLogin() {
        if (mIView == null) {
            return;
        }
        RouteUtils.goToActivity(mIView.getContext(), PhoneEntranceActivity.class);
    }

    /**
     * 用户协议
     */
    public void userAgreement() {
        if (mIView == null) {
            return;
        }
        // The same two boolean flags are passed for the privacy policy page below.
        RouteUtils.goToWebActivity(mIView.getContext(), H5Constants.getUserAgreement(), true, false);
    }

    /**
     * 隐私政策
     */
    public void privacyAgreement() {
        if (mIView == null) {
            return;
        }
        RouteUtils.goToWebActivity(mIView.getContext(),H5Constants.getPrivacyPolicy(),true,false);
    }
}
