/*
 * Shows download progress for an app update and installs the file when done. setAppVersion checks
 * the download URL, builds a local .apk path and passes both, with the Handler, to
 * DownloadUtils.downloadApp. Messages to the Handler update the progress bar and percent text, or
 * dismiss and call DownloadUtils.install with the path in the message. show() must come before
 * setAppVersion, so the views exist when progress messages arrive.
 */
package com.pelvivel.shengka.video.module.versionupdate;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.utils.LogUtils;

public class UpgradingDialog extends AlertDialog {

    private final String TAG = UpgradingDialog.class.getSimpleName();

    private ProgressBar mProgressBar;
    private TextView mUpdatePercent;

    private AppVersionInfo appVersion;

    private long startTime;

    public UpgradingDialog(Context context) {
        super(context, R.style.UpgradeDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_version_downloading);
        initView();
    }

    private void initView() {
        mProgressBar = findViewById(R.id.update_progress);
        mUpdatePercent = findViewById(R.id.percent);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.d(TAG, "-----handleMessage-----" + msg.what);
            switch (msg.what) {
                // download progress
                case 1000:
                    // arg1 is the percent, e.g. 42 sets the bar to 42 and the text to "42%".
                    mProgressBar.setProgress(msg.arg1);
                    mUpdatePercent.setText(msg.arg1 + "%");
                    break;
                // download finished
                case 1001:

                    if (isShowing()) {
                        dismiss();
                    }
                    // msg.obj must be non-null here, since toString() is called on it to get the
                    // file path.
                    DownloadUtils.install(getContext(), msg.obj.toString());

                    // Elapsed whole seconds, e.g. 12500 ms gives 12.
                    int useTime = (int) ((System.currentTimeMillis() - startTime) / 1000);

                    break;
                default:
                    break;
            }
        }
    };

    public void setAppVersion(AppVersionInfo appVersion) {
        this.appVersion = appVersion;
        // Blocks dismissal while downloading; startDownLoad restores it if it refuses to start.
        setCancelable(false);
        startDownLoad();
    }

    private void startDownLoad() {

        // Stops on a null version, an empty URL, or a URL without "http", and the dialog becomes
        // cancelable again.
        if (appVersion == null || TextUtils.isEmpty(appVersion.getDownloadUrl())||
                !appVersion.getDownloadUrl().contains("http")) {
            setCancelable(true);
            return;
        }
        startTime = System.currentTimeMillis();
        // For version "1.2.0" the file name is "sk_1.2.0.apk" under DownloadUtils.DOWNLOAD_PATH.
        String filePath = DownloadUtils.DOWNLOAD_PATH + "sk_" + appVersion.getVersionNumber() + ".apk";
        DownloadUtils.downloadApp(handler, appVersion.getDownloadUrl(), filePath);
    }
}
