/*
 * Stand-in for the camera recorder of the weixinrecorded library. The camera (a device) is not
 * rebuilt: this screen "records" at once, writing an empty clip file into the app's cache, and
 * answers RESULT_OK with its path in the "intent_path" extra, as the recorder does.
 */
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.IOException;

public class RecordedActivity extends Activity {
    public static final String INTENT_PATH = "intent_path";

    public static void startRecordedActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RecordedActivity.class), requestCode);
    }

    public static void startRecordedActivity(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), RecordedActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File clip = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        try {
            clip.createNewFile();
            setResult(RESULT_OK, new Intent().putExtra(INTENT_PATH, clip.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
