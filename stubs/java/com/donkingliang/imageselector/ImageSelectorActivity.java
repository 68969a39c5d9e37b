/*
 * Stand-in for the com.donkingliang.imageselector library (the device gallery and camera): lists
 * the pictures in the device's Pictures and DCIM folders; a tap hands the picture back as
 * "select_result" (one path). With crop on, the picture is first copied into the app's cache, as
 * the library hands back its cropped copy rather than the original (the crop frame itself and the
 * camera are the device's and are not rebuilt).
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ImageSelectorActivity extends Activity {
    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setGravity(Gravity.CENTER);
            empty.setText("没有图片");
            setContentView(empty);
            return;
        }
        List<String> names = new ArrayList<>();
        for (File f : images) {
            names.add(f.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position)));
        setContentView(list);
    }

    private void scan(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String n = f.getName().toLowerCase(Locale.US);
            if (f.isDirectory()) {
                scan(f);
            } else if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp") || n.endsWith(".gif")) {
                images.add(f);
            }
        }
    }

    private void pick(File image) {
        String path = image.getAbsolutePath();
        if (getIntent().getBooleanExtra("is_crop", false)) {
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            String name = image.getName();
            File out = new File(dir, "crop_" + System.currentTimeMillis() + name.substring(Math.max(0, name.lastIndexOf('.'))));
            try (InputStream in = new FileInputStream(image); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                path = out.getAbsolutePath();
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
