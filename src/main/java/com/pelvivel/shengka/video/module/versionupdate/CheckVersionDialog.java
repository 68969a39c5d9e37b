/*
 * Shows a centered, full-width prompt that offers an app update. The caller fills it through
 * updateVersionInfo, which sets the version label, the change notes and whether closing is
 * allowed. Pressing upgrade dismisses this dialog and hands the same AppVersionInfo to an
 * UpgradingDialog, which runs the download.
 */
package com.pelvivel.shengka.video.module.versionupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;

public class CheckVersionDialog extends AlertDialog implements View.OnClickListener {

    private final String TAG = CheckVersionDialog.class.getSimpleName();

    private TextView versionInfo;
    private TextView versionNum;
    private TextView upgradeBtn;
    private ImageView closeBtn;

    private UpgradingDialog upgradingDialog;

    private AppVersionInfo appVersion;

    private long startTime;

    public CheckVersionDialog(Context context) {
        super(context, R.style.UpgradeDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Removing the decor padding lets the MATCH_PARENT width set below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_find_version);
        // findViewById only finds views after setContentView, so initView must stay after it.
        initView();
    }

    private void initView() {
        versionInfo = findViewById(R.id.upgrade_text);
        versionNum = findViewById(R.id.version_name);
        upgradeBtn = findViewById(R.id.upgrade_btn);
        closeBtn = findViewById(R.id.close_upgrade);
        // The follow-up dialog exists only once onCreate has run.
        upgradingDialog = new UpgradingDialog(getContext());

        upgradeBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    /**
     * Views are assigned in onCreate, so this must be called after the dialog is created (for
     * example after show()), or versionNum is still null.
     */
    public void updateVersionInfo(AppVersionInfo appVersion) {
        this.appVersion = appVersion;
        versionNum.setText("V" + appVersion.getVersionNumber());
        // Turns the two-character sequence backslash-n in the server text into real line breaks,
        // e.g. "Fix\nbugs" becomes two lines.
        versionInfo.setText(appVersion.getChangeDesc().replace("\\n", "\n"));
        // A value of 1 makes the dialog non-cancelable and hides the close button; any other value
        // just shows the close button.
        if (appVersion.getForcedUpdate() == 1) {//强制升级
            setCancelable(false);
            closeBtn.setVisibility(View.GONE);
        } else {
            closeBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upgrade_btn:
                closeBtn.setVisibility(View.GONE);
                upgradeBtn.setClickable(false);

                dismiss();
                // Showing first runs UpgradingDialog.onCreate, which binds the progress views
                // before setAppVersion starts a download that updates them; the isShowing check
                // avoids starting a second download.
                if (upgradingDialog != null && !upgradingDialog.isShowing()) {
                    upgradingDialog.show();
                    upgradingDialog.setAppVersion(appVersion);

                }
                break;
            case R.id.close_upgrade:
                if (isShowing()) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
