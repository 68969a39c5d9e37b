/*
 * Runs the "more" settings screen. It shows the app version, account number, service phone, cache
 * size and the phone/WeChat binding state, and routes each row tap to its action. initData fills
 * the fixed texts and builds the version dialog and the customer-service dialog once. onResume
 * rereads the binding state from UserInfoUtils each time the screen becomes visible, so changes
 * made on the binding screens show up. onViewClick dispatches by view id to navigation, cache
 * clearing, a dialog, a version-check request or a logout request. The wechatId and phoneNumber
 * fields filled by refreshBindState are what the click handlers read.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.constants.H5Constants;
import com.pelvivel.shengka.video.module.debugtool.activity.DebugManagerActivity;
import com.pelvivel.shengka.video.module.debugtool.utils.AppEnvironment;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.dialog.ContactCustomServiceDialog;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.versionupdate.AppVersionInfo;
import com.pelvivel.shengka.video.module.versionupdate.CheckVersionDialog;
import com.pelvivel.shengka.video.module.versionupdate.VersionUtils;
import com.pelvivel.shengka.video.utils.DataCleanUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.wxapi.WeChatFactory;
import com.sk.niustatistic.NiuBuriedManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.simple.eventbus.EventBus;

/**
 * 更多
 */
public class SettingMoreActivity extends AppBaseActivity {

    @BindView(R.id.title_bar_back)
    ImageView back;
    @BindView(R.id.title_bar_title)
    TextView titleTxt;
    @BindView(R.id.setting_version_txt)
    TextView versionTxt;
    @BindView(R.id.setting_check_update_version)
    TextView checkVersionTxt;
    @BindView(R.id.setting_bind_phone_number_state)
    TextView phoneBindState;
    @BindView(R.id.setting_bind_wechat_state)
    TextView wechatBindState;
    @BindView(R.id.setting_cache_size)
    TextView cacheSizeTxt;
    @BindView(R.id.setting_shengka_number_txt)
    TextView skNumberTxt;
    @BindView(R.id.setting_custom_tel)
    TextView customTelTxt;
    @BindView(R.id.setting_debug_mode)
    TextView debugModeTxt;
    @BindView(R.id.setting_bind_phone_number_layout)
    LinearLayout bindPhoneLayout;
    @BindView(R.id.setting_bind_wechat_layout)
    LinearLayout bindWechatLayout;
    @BindView(R.id.setting_clear_cache_layout)
    LinearLayout clearCacheLayout;
    @BindView(R.id.setting_custom_tel_layout)
    LinearLayout customTelLayout;
    @BindView(R.id.setting_check_update_layout)
    LinearLayout checkUpdateLayout;
    @BindView(R.id.setting_user_agreement_layout)
    LinearLayout userAgreementLayout;
    @BindView(R.id.setting_privacy_agreement_layout)
    LinearLayout privacyAgreementLayout;
    @BindView(R.id.setting_black_list_layout)
    LinearLayout blackListLayout;
    @BindView(R.id.setting_exit_login)
    TextView loginExitTxt;


    /**
     * Created once and shared with the customer-service dialog, which receives it in initView.
     */
    private RxPermissions rxPermissions;
    /**
     * Cached by refreshBindState on every resume; an empty or null value means the account is not
     * bound. The click handlers read this cache rather than UserInfoUtils.
     */
    private String wechatId;
    private String phoneNumber;

    /**
     * Each dialog is built once in initView and reused, so repeated taps act on the same instance.
     */
    private CheckVersionDialog checkVersionDialog;
    private ContactCustomServiceDialog contactCustomServiceDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_more;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        initView();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        titleTxt.setText(R.string.mine_more_title);
        // Two version texts: a formatted label, and "V" plus the version name, e.g. name 1.2.0
        // gives "V1.2.0". The check-update text is later replaced by the result of a version
        // check.
        versionTxt.setText(String.format(getString(R.string.mine_more_shengka_version), VersionUtils.getVersionName(this)));
        checkVersionTxt.setText("V" + VersionUtils.getVersionName(this));
        skNumberTxt.setText(UserInfoUtils.getSkNumber());
        customTelTxt.setText(UserInfoUtils.getCustomerServiceTel());
        // Shows the cache size as computed when the screen opens; it is recomputed only after
        // clearing.
        cacheSizeTxt.setText(DataCleanUtils.getTotalCacheSize(this));
        checkVersionDialog = new CheckVersionDialog(this);
        contactCustomServiceDialog = new ContactCustomServiceDialog(this);
        contactCustomServiceDialog.setRxPermissions(rxPermissions);

        // The debug-tool entry is visible only when the server environment is not Product.
        if (AppEnvironment.getServerApiEnvironment() != AppEnvironment.ServerEnvironment.Product) {
            debugModeTxt.setVisibility(View.VISIBLE);
        } else {
            debugModeTxt.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding state is refreshed on every resume, so returning from the phone or WeChat
        // screens shows the current values.
        refreshBindState();
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("more_page", "more_page_view_page", "更多页面浏览");
    }

    /**
     * 刷新绑定状态
     */
    private void refreshBindState() {
        wechatId = UserInfoUtils.getWxOpenId();
        phoneNumber = UserInfoUtils.getPhoneNumber();

        if (TextUtils.isEmpty(phoneNumber)) {
            phoneBindState.setText(R.string.mine_more_bind_wechat_go);
        } else {
            // Masks the middle of the number by keeping the first three characters and everything
            // from index 7 on. An 11-digit number therefore shows 3 digits, four asterisks, then
            // the last 4. substring(7) requires at least seven characters.
            String phoneStr = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
            phoneBindState.setText(phoneStr);
        }

        // A bound WeChat account disables the row. The click handler also checks wechatId, so a
        // bound account never starts binding again.
        if (TextUtils.isEmpty(wechatId)) {
            wechatBindState.setText(R.string.mine_more_bind_wechat_go);
            bindWechatLayout.setEnabled(true);
        } else {
            wechatBindState.setText(R.string.mine_bind_has_bind);
            bindWechatLayout.setEnabled(false);
        }
    }

    @OnClick({R.id.title_bar_back, R.id.setting_bind_phone_number_layout, R.id.setting_bind_wechat_layout, R.id.setting_clear_cache_layout, R.id.setting_custom_tel_layout, R.id.setting_debug_mode,
            R.id.setting_check_update_layout, R.id.setting_complaint_agreement_layout, R.id.setting_user_agreement_layout, R.id.setting_privacy_agreement_layout, R.id.setting_black_list_layout, R.id.setting_exit_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.setting_bind_phone_number_layout:
                Bundle data = new Bundle();
                // Passes the current number, which may be empty or null, under the key
                // "phoneNumber".
                data.putString("phoneNumber", phoneNumber);
                RouteUtils.goToActivity(this, ChangePhoneNumberActivity.class, data);
                break;
            case R.id.setting_bind_wechat_layout:
                if (TextUtils.isEmpty(wechatId)) {
                    // The "state_wechat_bind" state marks this WeChat flow as binding rather than
                    // login. The new state is read by refreshBindState the next time onResume
                    // runs.
                    WeChatFactory.wechatLoginOrBind(this, "state_wechat_bind");
                }
                break;
            case R.id.setting_clear_cache_layout:
                // Clears and then recomputes the size, so the label shows whatever remains rather
                // than assuming zero.
                DataCleanUtils.clearAllCache(this);
                cacheSizeTxt.setText(DataCleanUtils.getTotalCacheSize(this));
                ToastUtils.showSmallToast(getString(R.string.mine_setting_clear_cache_success));
                break;
            case R.id.setting_custom_tel_layout:
                // The guard keeps an already visible dialog from being shown again.
                if (contactCustomServiceDialog != null && !contactCustomServiceDialog.isShowing()) {
                    contactCustomServiceDialog.show();
                }
                break;
            case R.id.setting_debug_mode:
                DebugManagerActivity.show(this);
                break;
            case R.id.setting_check_update_layout:
                checkVersionUpdate();
                break;
            case R.id.setting_complaint_agreement_layout:
                RouteUtils.goToWebActivity(this, H5Constants.getComplaint(), true, false);
                break;
            case R.id.setting_user_agreement_layout:
                RouteUtils.goToWebActivity(this, H5Constants.getUserAgreement(), true, false);
                break;
            case R.id.setting_privacy_agreement_layout:
                RouteUtils.goToWebActivity(this, H5Constants.getPrivacyPolicy(), true, false);
                break;
            case R.id.setting_black_list_layout:
                RouteUtils.goToActivity(this, BlackListActivity.class);
                break;
            case R.id.setting_exit_login:
                // The logout request is sent only when logged in; otherwise only a toast appears.
                if (UserInfoUtils.isLogin()) {
                    loginOut();
                } else {
                    ToastUtils.showSmallToast(getString(R.string.mine_unlogin_point));
                }
                break;
             default:
                break;
        }

    }

    /**
     * 检测版本升级
     */
    private void checkVersionUpdate() {
        // Asks the server for the latest version and compares its versionCode with the installed
        // one. The result is shown in the check-update label, and the dialog opens when a newer
        // version exists.
        LwRequest.checkVersionUpdate(new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d(TAG, "version:" + JsonUtils.encode(baseResponse));

                // A null response leaves the label unchanged. onFailure only logs, with no toast
                // or label change.
                if (baseResponse != null) {
                    // Only code "0" with data is decoded; any other code shows the "no new
                    // version" text.
                    if (TextUtils.equals(baseResponse.getCode(), "0") && baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
                        AppVersionInfo appVersionInfo = JsonUtils.decode(baseResponse.getData().toString(), AppVersionInfo.class);
                        // Example: server versionCode 12 against installed 11 opens the dialog and
                        // sets "new version found". An equal or lower code, or data that decodes
                        // to null, shows the up-to-date text.
                        if (appVersionInfo != null && appVersionInfo.getVersionCode() > VersionUtils.getVersionCode(SettingMoreActivity.this)) {
                            // An already visible dialog is not shown again, but its version info
                            // is still updated below.
                            if (checkVersionDialog != null && !checkVersionDialog.isShowing()) {
                                checkVersionDialog.show();
                            }
                            checkVersionDialog.updateVersionInfo(appVersionInfo);
                            checkVersionTxt.setText(R.string.mine_check_version_found_new);
                        } else {
                            checkVersionTxt.setText(R.string.mine_check_version_unnew);
                        }
                    } else {
                        checkVersionTxt.setText(R.string.mine_check_version_unnew);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "version error:" + error);
            }
        });
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // Asks the server to log out. Only a success reply changes local state; any other reply or
        // a failure shows the "退出失败" toast and keeps the user logged in.
        LwRequest.loginOut(new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d(TAG, "login out :" + JsonUtils.encode(baseResponse));
                // This endpoint's success code is "0000".
                if (baseResponse != null && TextUtils.equals("0000", baseResponse.getCode())) {
                    ToastUtils.showSmallToast("退出登录");
                    // The local account is cleared before the event is posted and the screen
                    // finishes, so anything reacting to the "loginOut" event runs after the
                    // account is gone.
                    UserInfoUtils.clearAccount();
                    EventBus.getDefault().post(new RefreshUserInfoEvent("loginOut"));
                    finish();
                } else {
                    ToastUtils.showSmallToast("退出失败");
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "login out failed:" + error);
                ToastUtils.showSmallToast("退出失败");
            }
        });
    }
}
