/*
 * Holds one device video as a mutable bean: the display name, the file path and a thumbnail path,
 * each set through its own setter.
 */
package com.pelvivel.shengka.video.module.mine.model;

/**
 * A video file on the device, as FileUtils.getVideoList finds it.
 */
public class LocalVideoData {

    private String name;
    private String filePath;
    private String thumbPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * This returns null when no thumbnail path was ever set.
     */
    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
