package com.pelvivel.shengka.video.module.versionupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;

import com.pelvivel.shengka.video.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (the new APK, or a video to the camera folder) and installs an APK.
 */
public class DownloadUtils {
    private static final String TAG = DownloadUtils.class.getSimpleName();

    /**
     * 下载进度, arg1 = 0..100
     */
    private static final int MSG_PROGRESS = 1000;
    /**
     * 下载完成, obj = file path
     */
    private static final int MSG_FINISH = 1001;

    /**
     * 安装包目录
     */
    public static String DOWNLOAD_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/shengka/download/";
    /**
     * 相册目录 /DCIM/Camera/
     */
    public static String DOWNLOAD_CAMERA =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";

    /**
     * Downloads url to filePath on a new thread. The handler gets MSG_PROGRESS whenever the
     * percentage changes (only when the server sends a length) and MSG_FINISH when the file is
     * complete. A failed download is logged and its partial file removed; no message is sent.
     */
    public static void downloadApp(final Handler handler, final String url, final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(handler, url, filePath);
            }
        }, "download").start();
    }

    private static void download(Handler handler, String url, String filePath) {
        File file = new File(filePath);
        HttpURLConnection connection = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            Message msg = handler.obtainMessage(MSG_PROGRESS);
                            msg.arg1 = percent;
                            handler.sendMessage(msg);
                        }
                    }
                }
            }
            Message msg = handler.obtainMessage(MSG_FINISH);
            msg.obj = filePath;
            handler.sendMessage(msg);
        } catch (IOException e) {
            LogUtils.e(TAG, "download failed: " + url + " " + e.getMessage());
            file.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Opens the system installer for the APK. From Android 7 the file is shared through the
     * FileProvider "<applicationId>.fileprovider".
     */
    public static void install(Context context, String apkPath) {
        File apk = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
