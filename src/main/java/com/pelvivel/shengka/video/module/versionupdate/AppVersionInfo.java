package com.pelvivel.shengka.video.module.versionupdate;

/**
 * The latest app version, the data of /skmediauser/v1/skApp/lastVersion.
 */
public class AppVersionInfo {
    private int versionCode;
    private String versionNumber;
    /**
     * May hold a literal "\n", which the dialog turns into a line break.
     */
    private String changeDesc;
    /**
     * 1: 强制升级
     */
    private int forcedUpdate;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public int getForcedUpdate() {
        return forcedUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
