/*
 * Stand-in for AMap's location listener (com.amap.api.location), written for this project:
 * AMapLocationClient hands each location fix to it.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
