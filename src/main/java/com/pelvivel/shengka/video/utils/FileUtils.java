package com.pelvivel.shengka.video.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.module.mine.model.LocalVideoData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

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
     * The device's videos from the media store, newest first. Only files that still exist are
     * listed; the thumbnail is loaded from the video file itself. Runs a query, so call it off the
     * main thread.
     */
    public static ArrayList<LocalVideoData> getVideoList(Context context) {
        ArrayList<LocalVideoData> list = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String name = cursor.getString(1);
                LocalVideoData data = new LocalVideoData();
                data.setFilePath(path);
                data.setThumbPath(path);
                data.setName(name != null ? name : new File(path).getName());
                list.add(data);
            }
        }
        return list;
    }
}
