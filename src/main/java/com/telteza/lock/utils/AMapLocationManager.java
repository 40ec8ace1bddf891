/*
 * A single shared wrapper around the AMap location client that turns it into one-shot location
 * requests. The client is built once, set to high accuracy and to return the newest fix. A
 * listener stops the client as soon as any result arrives and hands that result to the most
 * recently registered callback. Callers only use getInstance() and requestLocation(); each request
 * replaces the stored callback and starts the client again.
 */
package com.telteza.lock.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telteza.lock.App;

public class AMapLocationManager {

    /**
     * Created against the application context, so the single instance can outlive any Activity
     * that asks for a location.
     */
    private AMapLocationClient locationClient;

    private AMapLocationClientOption locationOption;

    /**
     * Holds only the latest caller's callback; a new requestLocation() overwrites it, so an
     * earlier caller whose result has not arrived yet is never notified.
     */
    private onLocationCallback callback;

    private AMapLocationListener locationListener;

    private AMapLocationManager() {
        locationClient = new AMapLocationClient(App.appContext);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位时获取最新的定位结果
        locationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // Stopping first makes every startLocation() yield exactly one result. Whatever result the
        // client delivers, successful or not, is passed on unchecked.
        locationListener = location -> {
            locationClient.stopLocation();
            if (callback != null) {
                callback.onLocation(location);
            }
        };

        locationClient.setLocationListener(locationListener);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance() call, and JVM class
     * initialisation ensures it is built only once even with concurrent callers.
     */
    private static class SingletonHolder {
        private final static AMapLocationManager instance = new AMapLocationManager();
    }

    public static AMapLocationManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Stores the callback before starting, so the listener always sees it when the result arrives.
     */
    public void requestLocation(onLocationCallback callback) {
        this.callback = callback;
        locationClient.startLocation();
    }

    public interface onLocationCallback {
        void onLocation(AMapLocation location);
    }

}
