/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map is a renderer that is not here.
 * MapView is an empty view; AMap keeps the camera, markers, settings and listeners, turns the
 * location layer on through the LocationSource, and reports camera moves to its listener after
 * the move (animated moves after their duration). Nothing is drawn.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap mMap;
    private LatLng mPosition;
    private final BitmapDescriptor mIcon;

    public Marker(AMap map, MarkerOptions options) {
        this.mMap = map;
        this.mPosition = options.position;
        this.mIcon = options.icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        this.mPosition = position;
    }

    /** Pins the marker to a screen point: its position is the map point under it. */
    public void setPositionByPixels(int x, int y) {
        this.mPosition = mMap.getProjection().fromScreenLocation(new Point(x, y));
    }
}
