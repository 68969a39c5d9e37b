/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map is a renderer that is not here.
 * MapView is an empty view; AMap keeps the camera, markers, settings and listeners, turns the
 * location layer on through the LocationSource, and reports camera moves to its listener after
 * the move (animated moves after their duration). Nothing is drawn.
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean scrollGestures = true;
    private boolean scaleControls;
    private boolean myLocationButton;
    private boolean zoomControls = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
