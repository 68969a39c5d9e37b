/* Stand-in for the LanSo video editor SDK (com.lansosdk.videoeditor): where generated files go. */
package com.lansosdk.videoeditor;

/**
 * Keeps the folder the editor writes its output files to.
 */
public class LanSongFileUtil {

    private static String sFileDir;

    /**
     * Sets the output folder. A missing trailing slash is added, e.g. "/sdcard/out" becomes "/sdcard/out/".
     */
    public static void setFileDir(String dir) {
        if (dir != null && !dir.endsWith("/")) {
            dir = dir + "/";
        }
        sFileDir = dir;
    }
}
