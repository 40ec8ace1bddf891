/*
 * Stand-in for AMap's camera-move factory (com.amap.api.maps2d), written for this project.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
