/*
 * Stand-in for RxGalleryFinal's picker screen (cn.finalteam.rxgalleryfinal.ui.activity): the
 * device's gallery is not here, so it lists the picture (or video) files of the device's DCIM and
 * Pictures folders by name; a tap returns the file's path as "pic_path" with RESULT_OK. Cropping
 * is not done (the picked file is returned as is).
 */
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.finalteam.rxgalleryfinal.Configuration;

/**
 * Of the Configuration, only the picture-or-video choice is read, matched by file extension in
 * lower case, and a missing Configuration means pictures. Within each folder, files found in its
 * subfolders come first, followed by its own files sorted by path.
 */
public class MediaActivity extends Activity {

    public static final String EXTRA_CONFIGURATION = "configuration";
    public static final String EXTRA_PIC_PATH = "pic_path";

    private final List<File> mFiles = new ArrayList<>();

    public static void startMediaActivity(Activity activity, Configuration configuration, int requestCode) {
        Intent intent = new Intent(activity, MediaActivity.class);
        intent.putExtra(EXTRA_CONFIGURATION, configuration);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = (Configuration) getIntent().getSerializableExtra(EXTRA_CONFIGURATION);
        boolean image = configuration == null || configuration.isImage();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), image);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), image);
        List<String> names = new ArrayList<>();
        for (File file : mFiles) {
            names.add(file.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(EXTRA_PIC_PATH, mFiles.get(position).getAbsolutePath());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(listView);
    }

    private void collect(File dir, boolean image) {
        // A folder that is missing or cannot be listed gives null and is skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        List<File> found = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, image);
            } else if (matches(file.getName().toLowerCase(), image)) {
                found.add(file);
            }
        }
        Collections.sort(found);
        mFiles.addAll(found);
    }

    private static boolean matches(String name, boolean image) {
        if (image) {
            return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp");
        }
        return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv");
    }
}
