/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map is a renderer that is not here.
 * MapView is an empty view; AMap keeps the camera, markers, settings and listeners, turns the
 * location layer on through the LocationSource, and reports camera moves to its listener after
 * the move (animated moves after their duration). Nothing is drawn.
 */
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
