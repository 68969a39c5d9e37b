/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map is a renderer that is not here.
 * MapView is an empty view; AMap keeps the camera, settings and listeners, turns the
 * location layer on through the LocationSource, and reports camera moves to its listener after
 * the move (animated moves after their duration). Nothing is drawn.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * The camera changes at once, and the listener hears onCameraChange during the call.
 * onCameraChangeFinish and then the callback's onFinish run on the main looper after the duration,
 * so even moveCamera finishes after it returns. onCancel is never called.
 */
public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener mCameraListener;
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private Location mMyLocation;
    private String mLanguage;
    private int mMapType = MAP_TYPE_NORMAL;

    AMap(MapView view) {
        this.mView = view;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMapLanguage(String language) {
        this.mLanguage = language;
    }

    public void setMapType(int type) {
        this.mMapType = type;
    }

    public void setLocationSource(LocationSource source) {
        this.mLocationSource = source;
    }

    /** Turning the layer on activates the location source; off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        // Because a repeated state returns early, the source is activated once per switch-on, and
        // a source set after switching on is not activated.
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        if (mLocationSource == null) {
            return;
        }
        if (enabled) {
            mLocationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mMyLocation = location;
                }
            });
        } else {
            mLocationSource.deactivate();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.mCameraListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    public void moveCamera(CameraUpdate update) {
        move(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        move(update, durationMs, callback);
    }

    public Projection getProjection() {
        return new Projection(mCamera, mView.getWidth(), mView.getHeight());
    }

    private void move(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        mCamera = update.apply(mCamera);
        final CameraPosition target = mCamera;
        if (mCameraListener != null) {
            mCameraListener.onCameraChange(target);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCameraListener != null) {
                    mCameraListener.onCameraChangeFinish(target);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }, durationMs);
    }
}
