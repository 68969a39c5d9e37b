/*
 * Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), the device's picture/video picker:
 * the options the app sets on the picker screen.
 */
package cn.finalteam.rxgalleryfinal;

import java.io.Serializable;

public class Configuration implements Serializable {

    private int imageLoaderType;
    private boolean radio;
    private boolean image = true;
    private boolean crop;

    public void setImageLoaderType(int imageLoaderType) {
        this.imageLoaderType = imageLoaderType;
    }

    /** true: a single pick. */
    public void setRadio(boolean radio) {
        this.radio = radio;
    }

    /** true: pictures, false: videos. */
    public void setImage(boolean image) {
        this.image = image;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isImage() {
        return image;
    }
}
