/*
 * Shows a centered, full-width dialog that displays the customer-service phone number and lets the
 * user dial it or close the dialog. The number is read once when the views are set up, and the
 * call button reuses it. Dialing needs the CALL_PHONE permission, which is checked or requested
 * through an RxPermissions instance the caller passes in with setRxPermissions. Attaching to and
 * detaching from the window mark the start and end of a tracked page view, and each button tap
 * sends its own click event.
 */
package com.pelvivel.shengka.video.module.mine.dialog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.sk.niustatistic.NiuBuriedManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

/***
 * 联系客服弹框
 */

public class ContactCustomServiceDialog extends AlertDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private TextView exit;
    private TextView callCustomService;
    private TextView contentTxt;
    /**
     * Set by the caller. While it is null, tapping call only logs an error and records the click;
     * no number is dialed.
     */
    private RxPermissions rxPermissions;
    /**
     * Filled from UserInfoUtils in initView. Both the direct dial and the dial after a permission
     * request use this one value.
     */
    private String tel;

    public ContactCustomServiceDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setRxPermissions(RxPermissions rxPermissions) {
        this.rxPermissions = rxPermissions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Removing the decor padding and using a MATCH_PARENT width lets the dialog span the full
        // screen width. The height wraps the layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_contact_custom_service);
        // This must follow setContentView, or the findViewById calls in initView return null.
        initView();

    }

    private void initView() {
        exit = findViewById(R.id.contact_custom_service_exit);
        callCustomService = findViewById(R.id.contact_custom_service_call);
        contentTxt = findViewById(R.id.contact_custom_service_telephone);
        tel = UserInfoUtils.getCustomerServiceTel();
        contentTxt.setText(tel);
        exit.setOnClickListener(this);
        callCustomService.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_custom_service_call:
                if (rxPermissions != null) {
                    // If the permission is already granted, the number is dialed at once with no
                    // prompt.
                    if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
                        Utils.callPhone(getContext(), tel);
                    } else {
                        // Otherwise the user is asked. The subscriber gets a boolean answer, dials
                        // only on true, and shows a toast on refusal.
                        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                            if (granted) {
                                Utils.callPhone(getContext(), tel);
                            } else {
                                ToastUtils.showSmallToast("电话权限拒绝");
                            }
                        });
                    }
                } else {
                    LogUtils.e("custom", "-------rxpermission is null-----");
                }
                // This runs on every call path, including the null-permissions case and the
                // refusal case. It does not wait for the permission answer.
                NiuBuriedManager.getInstance().trackClickEvent("call_button_click", "点击呼叫按钮");
                break;
            case R.id.contact_custom_service_exit:
                dismiss();
                NiuBuriedManager.getInstance().trackClickEvent("exit_button_click", "点击退出按钮");
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with onPageEnd in onDetachedFromWindow, so one show-and-close cycle counts as one
        // page view.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NiuBuriedManager.getInstance().onPageEnd("phone_service_page", "phone_service_page_view_page", "人工服务页面浏览");
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // This records a close click only when this object has been registered as the dialog's
        // dismiss listener.
        NiuBuriedManager.getInstance().trackClickEvent("close_click", "关闭按钮点击");
    }
}
