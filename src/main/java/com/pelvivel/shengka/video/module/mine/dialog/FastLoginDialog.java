/*
 * Asks a logged-out user to log in through the phone_login or wx_login button, then notifies an
 * optional listener. show() checks the login state first: a logged-in user never sees the dialog,
 * and the listener is called directly. Tapping a login button passes the tapped view into a
 * SingleCall chain. The chain's action calls the listener, a FastLoginValid check built from the
 * context and that view is added, and doCall starts it. The dialog then dismisses itself.
 */
package com.pelvivel.shengka.video.module.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.interceptor.FastLoginValid;
import com.pelvivel.shengka.video.module.mine.interceptor.action.Action;
import com.pelvivel.shengka.video.module.mine.interceptor.action.SingleCall;

/***
 * 一键登录
 */

public class FastLoginDialog extends AlertDialog implements View.OnClickListener {

    private ImageView close;
    private LinearLayout phoneLogin;
    private LinearLayout wxLogin;
    private TextView mLogin_dialog_title;

    /**
     * May be null. The chain's action and show() both check for null before calling it.
     */
    private onLoginDoneListener onLoginDoneListener;

    public FastLoginDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setOnLoginDoneListener(FastLoginDialog.onLoginDoneListener onLoginDoneListener) {
        this.onLoginDoneListener = onLoginDoneListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.phone_login:
                onLoginDone(phoneLogin);
                break;
            case R.id.wx_login:
                onLoginDone(wxLogin);
                break;
        }
    }

    /**
     * This only takes effect after onCreate has bound the title view. A call made earlier is
     * silently dropped.
     */
    public void setTitle(String title) {
        if (mLogin_dialog_title != null) {
            mLogin_dialog_title.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_no_login);
        initView();

    }

    private void initView() {
        close = findViewById(R.id.close);
        phoneLogin = findViewById(R.id.phone_login);
        wxLogin = findViewById(R.id.wx_login);
        mLogin_dialog_title = findViewById(R.id.login_dialog_title);
        close.setOnClickListener(this);
        phoneLogin.setOnClickListener(this);
        wxLogin.setOnClickListener(this);
    }

    private void onLoginDone(View v) {
        // The chain is built as action, then FastLoginValid check, then doCall. The tapped view
        // goes to the check, so it can tell the two login buttons apart.
        SingleCall.getInstance().addAction(new Action() {
            @Override
            public void call() {
                if (onLoginDoneListener != null) {
                    onLoginDoneListener.onLoginDone();
                }
            }
        }).addValid(new FastLoginValid(getContext(), v)).doCall();
        // This runs right after doCall returns, without waiting for any listener callback.
        dismiss();
    }

    @Override
    public void show() {

        // A dialog already on screen is closed first, so a repeated show never stacks.
        if (isShowing()) {
            dismiss();
        }
        // A logged-in user skips the dialog and the listener fires at once. Only a logged-out user
        // reaches super.show().
        if (UserInfoUtils.isLogin()) {
            if (onLoginDoneListener != null) {
                onLoginDoneListener.onLoginDone();
            }
        } else {
            super.show();
        }
    }

    /**
     * Implemented by callers to continue whatever they were doing once login is known.
     */
    public interface onLoginDoneListener {
        void onLoginDone();
    }
}
