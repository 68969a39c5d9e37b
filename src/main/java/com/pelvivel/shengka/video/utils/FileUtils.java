package com.pelvivel.shengka.video.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;

import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.module.mine.model.LocalVideoData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Local files: video thumbnails, cover images, the device's video list.
 */
public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * @return a frame of the video, or null when it cannot be decoded
     */
    public static Bitmap getVideoThumb(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * Saves the bitmap as a JPEG in the app's cache dir (external if mounted).
     *
     * @return the file, or null when bitmap is null or the file cannot be written
     */
    public static File bitmapToFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Context context = LwVideoApp.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            LogUtils.e(TAG, "bitmapToFile failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * @return true when the file existed and was deleted
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Rescans the file so the media store adds it, or drops it when it was deleted.
     */
    public static void updateMediaFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * The device's videos, newest first: those the media store knows, plus the video files in the
     * device's Movies, DCIM and Download folders that it has not indexed yet. Only files that
     * still exist are listed; the thumbnail is loaded from the video file itself. Runs a query and
     * walks folders, so call it off the main thread.
     */
    public static ArrayList<LocalVideoData> getVideoList(Context context) {
        ArrayList<LocalVideoData> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        List<Long> times = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists() || !seen.add(path)) {
                    continue;
                }
                String name = cursor.getString(1);
                list.add(videoData(path, name != null ? name : new File(path).getName()));
                times.add(new File(path).lastModified());
            }
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "media store query failed: " + e.getMessage());
        }
        List<File> files = new ArrayList<>();
        for (String dir : new String[]{Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS}) {
            collectVideos(Environment.getExternalStoragePublicDirectory(dir), files);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            if (seen.add(file.getAbsolutePath())) {
                long modified = file.lastModified();
                int i = 0;
                while (i < times.size() && times.get(i) >= modified) {
                    i++;
                }
                list.add(i, videoData(file.getAbsolutePath(), file.getName()));
                times.add(i, modified);
            }
        }
        return list;
    }

    private static LocalVideoData videoData(String path, String name) {
        LocalVideoData data = new LocalVideoData();
        data.setFilePath(path);
        data.setThumbPath(path);
        data.setName(name);
        return data;
    }

    private static void collectVideos(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                collectVideos(file, out);
            } else if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".mov") || name.endsWith(".webm")) {
                out.add(file);
            }
        }
    }
}
