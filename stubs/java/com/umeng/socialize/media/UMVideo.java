/* Stand-in for the Umeng share SDK (com.umeng.socialize): a video link card to share. */
package com.umeng.socialize.media;

public class UMVideo {

    private final String mUrl;
    private UMImage mThumb;
    private String mTitle;
    private String mDescription;

    public UMVideo(String url) {
        this.mUrl = url;
    }

    public void setThumb(UMImage thumb) {
        this.mThumb = thumb;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getUrl() {
        return mUrl;
    }

    public UMImage getThumb() {
        return mThumb;
    }

    public String getTitle() {
        return mTitle;
    }
}
