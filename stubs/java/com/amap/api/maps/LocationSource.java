/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map is a renderer that is not here.
 * MapView is an empty view; AMap keeps the camera, markers, settings and listeners, turns the
 * location layer on through the LocationSource, and reports camera moves to its listener after
 * the move (animated moves after their duration). Nothing is drawn.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
