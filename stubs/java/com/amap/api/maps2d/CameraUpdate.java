/*
 * Stand-in for an AMap camera move (com.amap.api.maps2d), written for this project: the target
 * and zoom level AMap.moveCamera applies. Made by CameraUpdateFactory.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
