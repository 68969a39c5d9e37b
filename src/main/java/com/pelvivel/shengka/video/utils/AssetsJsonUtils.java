/*
 * Reads an asset into memory in 4 KB chunks and decodes the bytes as UTF-8. Any I/O failure is
 * logged and turned into null, so callers must check for null before parsing.
 */
package com.pelvivel.shengka.video.utils;

import com.pelvivel.shengka.video.LwVideoApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads JSON files shipped in assets/.
 */
public class AssetsJsonUtils {
    private static final String TAG = AssetsJsonUtils.class.getSimpleName();

    /**
     * @return the file's text (UTF-8), or null when it cannot be read
     */
    public static String getJsonByName(String assetName) {
        // try-with-resources closes the asset stream on both the return path and the exception
        // path.
        try (InputStream in = LwVideoApp.getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end keeps a multibyte character intact when a 4 KB read splits
            // it.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e(TAG, "read asset " + assetName + " failed: " + e.getMessage());
            return null;
        }
    }
}
