/*
 * Answers two device-state questions from system services: whether any network connection is up,
 * and whether any real location provider is switched on.
 */
package com.telteza.lock.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.List;

/**
 * 网络工具类
 */

public class NetUtils {

    /**
     * Returns true on the first network that is both available and connected. It returns false
     * when the service is missing, the list is null or empty, or none qualifies.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connect = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connect == null) {
            Log.w(TAG, "无法获取ConnectivityManager");
        } else {
            NetworkInfo[] networkInfos = connect.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo info : networkInfos) {
                    if (info.isAvailable() && info.isConnected()) {
                        Log.d(TAG, "network is available");
                        return true;
                    }
                }
            }
        }

        Log.d(TAG, "network is not available");
        return false;
    }

    private static final String TAG = "NetUtils";

    /**
     * getProviders(true) lists only enabled providers. After the passive provider is removed, any
     * remaining entry such as gps or network means location is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //getProviders 只返回当前可用的定位模式
        List<String> providerNames = locationManager.getProviders(true);
        if (providerNames != null) providerNames.remove(LocationManager.PASSIVE_PROVIDER); //被动定位(passive)总是可用，不代表定位已打开
        return providerNames != null && providerNames.size() > 0;
    }

}
