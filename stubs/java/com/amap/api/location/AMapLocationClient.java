/*
 * Stand-in for AMap's location client (com.amap.api.location), written for this project: there is
 * no location device and no AMap server here. startLocation delivers one fix to the listener,
 * posted on the main thread (never inside startLocation itself), built from these system
 * properties (defaults: Wuhan, the app's own default coordinates):
 *   amap.latitude   30.45384
 *   amap.longitude  114.43153
 *   amap.city       武汉市
 *   amap.poiName    光谷软件园
 *   amap.errorCode  0 (another value gives a failed fix with that code and no place)
 * stopLocation drops a fix not yet delivered; onDestroy also forgets the listener.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliverFix = this::deliverFix;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    /** The context is not kept: the fix comes from settings, not from the device. */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The real client keeps locating at the option's interval until stopLocation, unless it is set
     * to locate once; here each call posts just one fix.
     */
    public void startLocation() {
        mainHandler.removeCallbacks(deliverFix);
        mainHandler.post(deliverFix);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(deliverFix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliverFix() {
        if (listener != null) {
            listener.onLocationChanged(readFix());
        }
    }

    private static AMapLocation readFix() {
        int errorCode = Integer.parseInt(System.getProperty("amap.errorCode", "0"));
        if (errorCode != 0) {
            return new AMapLocation(0, 0, null, null, errorCode, "定位失败");
        }
        return new AMapLocation(
                Double.parseDouble(System.getProperty("amap.latitude", "30.45384")),
                Double.parseDouble(System.getProperty("amap.longitude", "114.43153")),
                System.getProperty("amap.city", "武汉市"),
                System.getProperty("amap.poiName", "光谷软件园"),
                0, "success");
    }
}
