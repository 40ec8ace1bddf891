/*
 * Stand-in for AMap's location fix (com.amap.api.location), written for this project: a platform
 * Location with the city and place name AMap's servers would add, and an error code (0 = fix
 * found) with its text. Made by AMapLocationClient from its settings.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * Holds only coordinates, time, city and place name; the real fix also carries address, province,
 * district and more.
 */
public class AMapLocation extends Location {

    private final String city;
    private final String poiName;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(double latitude, double longitude, String city, String poiName, int errorCode, String errorInfo) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.city = city;
        this.poiName = poiName;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
