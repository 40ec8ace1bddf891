/*
 * Stand-in for the AMap map controller (com.amap.api.maps2d), written for this project: AMap's map
 * renderer can't be had here. It keeps what it is given (camera, location source, my-location
 * layer and style, marker click listener, the last location the source reported). With the
 * my-location layer on, the map activates the location source and centres the camera on each
 * location it reports.
 */
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final LocationSource.OnLocationChangedListener myLocationListener = this::showMyLocation;
    private OnMarkerClickListener markerClickListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    LatLng cameraTarget = new LatLng(39.90923, 116.397428);
    float cameraZoom = 10;
    Location myLocation;

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /**
     * Only kept, because no marker is ever tapped here, whereas the real map calls this listener
     * when the user taps a marker.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(myLocationListener);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
        if (!enabled) {
            myLocation = null;
        }
    }

    private void showMyLocation(Location location) {
        if (!myLocationEnabled || location == null) {
            return;
        }
        myLocation = location;
        cameraTarget = new LatLng(location.getLatitude(), location.getLongitude());
    }
}
