/*
 * Resolves a named subdirectory under the app's cache, preferring the external cache and falling
 * back to the internal one, and creates the directory if needed.
 */
package com.pelvivel.shengka.video.module.debugtool.utils;

import com.pelvivel.shengka.video.LwVideoApp;

import java.io.File;

/**
 * @ClassName DebugUtils
 * @Description 调试工具目录工具类
 */
public class DebugUtils {

    /**
     * @MethodName getMTRootDirs
     * @Description 返回调试根文件目录
     */
    public static String getMTRootDirs(String cacheNameStr) {
        File dirPath = null;
        // 优先获取外置存储器的缓存目录
        dirPath = LwVideoApp.getContext().getExternalCacheDir();
        if (null != dirPath) {
            return getFilePath(dirPath, cacheNameStr);
        }
        // 如果获取为空，获取内置存储器
        dirPath = LwVideoApp.getContext().getCacheDir();
        if (null != dirPath) {
            return getFilePath(dirPath, cacheNameStr);
        }
        return null;
    }

    /**
     * Returns null when the directory is not both readable and writable, for example after mkdirs
     * failed. getMTRootDirs passes that null on without trying the internal cache.
     */
    private static String getFilePath(File dirPath, String cacheNameStr) {
        String path = null;
        File cacheImg = new File(dirPath, cacheNameStr);
        if (!cacheImg.exists()) {
            cacheImg.mkdirs();
        }
        if (cacheImg.canRead() && cacheImg.canWrite()) {
            path = cacheImg.getAbsolutePath();
        }
        return path;
    }
}
