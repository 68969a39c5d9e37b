/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map is a renderer that is not here.
 * MapView is an empty view; AMap keeps the camera, markers, settings and listeners, turns the
 * location layer on through the LocationSource, and reports camera moves to its listener after
 * the move (animated moves after their duration). Nothing is drawn.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Web Mercator pixels around the camera target, which sits at the view's centre. */
public class Projection {

    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;

    Projection(CameraPosition camera, int width, int height) {
        this.mCamera = camera;
        this.mWidth = width;
        this.mHeight = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = 256 * Math.pow(2, mCamera.zoom);
        double x = (x(latLng.longitude) - x(mCamera.target.longitude)) * scale;
        double y = (y(latLng.latitude) - y(mCamera.target.latitude)) * scale;
        return new Point((int) Math.round(mWidth / 2.0 + x), (int) Math.round(mHeight / 2.0 + y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = 256 * Math.pow(2, mCamera.zoom);
        double x = x(mCamera.target.longitude) + (point.x - mWidth / 2.0) / scale;
        double y = y(mCamera.target.latitude) + (point.y - mHeight / 2.0) / scale;
        double lng = x * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
