/*
 * Lets the user bind a phone number to an account that has none, or replace an existing one,
 * choosing the mode once in initView from the "phoneNumber" extra: an empty or missing value gives
 * "bind" and hides the old-number row, anything else gives "change". Clicks arrive through
 * onViewClick, which sends the get-code button to getSmsCode and the next button to next, each
 * behind Utils.isFastDoubleClick. getSmsCode checks the entered numbers, starts mTimeCount and
 * requests a code with type 4 for bind or 5 for change. next dispatches on type to bindPhoneNumber
 * or changePhoneNumber, which check the input again and call LwRequest; a response code of "0000"
 * posts a RefreshUserInfoEvent on EventBus and closes the page after a delay.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.mine.widget.TimeCount;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.sk.niustatistic.NiuBuriedManager;

import org.simple.eventbus.EventBus;

/**
 * 换绑手机号（有老手机）--
 * 绑定手机号（无老手机号）
 */

public class ChangePhoneNumberActivity extends AppBaseActivity {

    @BindView(R.id.phone_bind_close)
    ImageView back;

    @BindView(R.id.phone_bind_old_number_layout)
    LinearLayout oldPhoneNumberLayout;

    @BindView(R.id.phone_bind_input_old_number)
    EditText oldPhoneNumber;

    @BindView(R.id.phone_bind_input_new_number)
    EditText newPhoneNumber;

    @BindView(R.id.phone_sms_code_input)
    EditText smsCodeEdit;

    @BindView(R.id.phone_bind_get_sms_code)
    TextView getSms;

    @BindView(R.id.phone_bind_next_btn)
    TextView nextBtn;

    /**
     * Set only in initView, to "bind" or "change"; next and getSmsCode branch on these exact
     * strings.
     */
    private String type;
    /**
     * Created while the activity is constructed on the main thread, so the runnable posted by
     * delayFinish runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Built in initView, so it is null until initData has run; started by getSmsCode and cancelled
     * in onDestroy.
     */
    private TimeCount mTimeCount;
    /**
     * Stays null when the intent has no extras, which TextUtils.isEmpty treats like an empty
     * string, so that case also selects bind mode.
     */
    private String phoneNumber;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_phone_number;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(true);
        initView();
    }

    private void initView() {
        if (getIntent().getExtras() != null) {
            // The default only covers a missing key; the null check above covers an intent with no
            // extras bundle at all.
            phoneNumber = getIntent().getExtras().getString("phoneNumber", "");
        }
        LogUtils.d(TAG, "phone number:" + phoneNumber);
        if (TextUtils.isEmpty(phoneNumber)) {
            type = "bind";
            oldPhoneNumberLayout.setVisibility(View.GONE);
        } else {
            type = "change";
            oldPhoneNumberLayout.setVisibility(View.VISIBLE);
        }
        // One instance tied to the get-code button serves every code request made on this page.
        mTimeCount = new TimeCount(60000, 1000, getSms);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each time the page is shown it is reported once
        // under the phone_page keys.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("phone_page", "phone_page_view_page", "绑定 /更换手机号页面浏览");

    }

    @Override
    protected void onDestroy() {
        // Guards the case where the activity is destroyed before initData created the timer.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.phone_bind_close, R.id.phone_bind_next_btn, R.id.phone_bind_get_sms_code})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.phone_bind_get_sms_code:
                // Taps inside Utils.isFastDoubleClick's window are dropped, so one quick double
                // tap does not send two code requests.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                getSmsCode();
                break;

            case R.id.phone_bind_close:
                finish();
                break;

            case R.id.phone_bind_next_btn:
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                next();
                break;
        }
    }

    /**
     * 下一步
     */
    private void next() {

        // Any type other than "bind" or "change" falls through and nothing happens.
        if (TextUtils.equals(type, "bind")) {

            bindPhoneNumber();

        } else if (TextUtils.equals(type, "change")) {

            changePhoneNumber();
        }

    }

    /**
     * 绑定手机号
     */
    private void bindPhoneNumber() {

        String phoneNum = newPhoneNumber.getText().toString().trim();
        // Only the length is checked: the trimmed text must have exactly 11 characters.
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
            ToastUtils.showSmallToast(getString(R.string.mine_input_number_point));
            return;
        }

        String smsCode = smsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showSmallToast(getString(R.string.mine_input_smsCode_point));
            return;
        }

        // Only the new number and the code are sent in bind mode; the page reacts to the result
        // only in these two callbacks.
        LwRequest.wechatBindPhone(phoneNum, smsCode, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse value) {
                LogUtils.d(TAG, "bind result:" + JsonUtils.encode(value));
                // A null response shows no toast here and leaves the page open.
                if (value != null) {
                    // "0000" is the only code treated as success; any other code shows the
                    // server's message as it is.
                    if (TextUtils.equals(value.getCode(), "0000")) {
                        ToastUtils.showSmallToast(getString(R.string.mine_bind_number_success));
                        EventBus.getDefault().post(new RefreshUserInfoEvent("bindPhone"));
                        // The event is posted before the delayed close, so listeners can refresh
                        // user info while the success toast is still showing.
                        delayFinish();
                    } else {
                        ToastUtils.showSmallToast(value.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "error:" + error);
                ToastUtils.showSmallToast(getString(R.string.mine_bind_number_failed));
            }
        });
    }

    /**
     * 更换手机号
     */
    private void changePhoneNumber() {

        String phoneNum = newPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
            ToastUtils.showSmallToast(getString(R.string.mine_input_number_point));
            return;
        }

        String smsCode = smsCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showSmallToast(getString(R.string.mine_input_smsCode_point));
            return;
        }

        // Checks run in order new number, code, old number, so the first failing field decides
        // which toast is shown.
        String oldPhoneNumberStr = oldPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(oldPhoneNumberStr) || oldPhoneNumberStr.length() != 11) {
            ToastUtils.showSmallToast(getString(R.string.mine_input_old_number_point));
            return;
        }

        // Old number, new number and code go out in one request.
        LwRequest.changePhoneNumber(oldPhoneNumberStr, phoneNum, smsCode, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse value) {
                LogUtils.d(TAG, "change result:" + JsonUtils.encode(value));
                if (value != null) {
                    if (TextUtils.equals(value.getCode(), "0000")) {
                        ToastUtils.showSmallToast(getString(R.string.mine_change_number_success));
                        EventBus.getDefault().post(new RefreshUserInfoEvent("changePhone"));
                        delayFinish();
                    } else {
                        ToastUtils.showSmallToast(value.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "error:" + error);
                ToastUtils.showSmallToast(getString(R.string.mine_change_number_failed));
            }
        });
    }

    /**
     * 延时关页面
     */
    private void delayFinish() {
        // The 1500 ms delay leaves the success toast on screen before the page closes.
        handler.postDelayed(() -> ChangePhoneNumberActivity.this.finish(), 1500);
    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        // Both modes check the new number, since that is the number the code is requested for;
        // change mode also needs an 11-character old number before anything is sent.
        String phoneNum = newPhoneNumber.getText().toString().trim();

        // Remains -1 only if type matches neither mode.
        int smsCodeType = -1;
        if (TextUtils.equals(type, "bind")) {

            if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
                ToastUtils.showSmallToast(getString(R.string.mine_input_number_point));
                return;
            }

            smsCodeType = 4;
        } else if (TextUtils.equals(type, "change")) {
            if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
                ToastUtils.showSmallToast(getString(R.string.mine_input_number_point));
                return;
            }
            String oldNumber = oldPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(oldNumber) || oldNumber.length() != 11) {
                ToastUtils.showSmallToast(getString(R.string.mine_input_old_number_point));
                return;
            }
            smsCodeType = 5;
        }

        // Started before the request is sent, so the countdown runs whatever the request's
        // outcome.
        mTimeCount.start();
        LwRequest.getSmsCode(phoneNum, smsCodeType, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse value) {
                LogUtils.d(TAG, "sms result:" + JsonUtils.encode(value));
                if (value != null) {
                    if (TextUtils.equals(value.getCode(), "0000")) {
                        ToastUtils.showSmallToast(getString(R.string.mine_sms_success));
                    } else {
                        ToastUtils.showSmallToast(value.getMessage());
                    }
                } else {
                    // Unlike the bind and change callbacks, a null body here shows the generic
                    // failure toast.
                    ToastUtils.showSmallToast(getString(R.string.mine_sms_failed));
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "error:" + error);
                ToastUtils.showSmallToast(getString(R.string.mine_sms_failed));
            }
        });
    }
}
