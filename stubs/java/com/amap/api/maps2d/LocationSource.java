/*
 * Stand-in for AMap's location source (com.amap.api.maps2d), written for this project: what feeds
 * the map's my-location layer. The map calls activate with its own listener when the layer is
 * turned on and deactivate when it is turned off or the map is destroyed.
 */
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
