/*
 * Stand-in for AMap's 2D map view (com.amap.api.maps2d), written for this project: there is no map
 * renderer or tile server here, so the view is a plain face that holds its AMap (camera, location
 * source). The owner forwards its lifecycle: onCreate restores the camera saved by
 * onSaveInstanceState, onDestroy turns the my-location layer off (deactivating the source);
 * onResume/onPause have nothing to draw or stop.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.camera.latitude")) {
            map.cameraTarget = new LatLng(savedInstanceState.getDouble("amap.camera.latitude"),
                    savedInstanceState.getDouble("amap.camera.longitude"));
            map.cameraZoom = savedInstanceState.getFloat("amap.camera.zoom");
        }
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            outState.putDouble("amap.camera.latitude", map.cameraTarget.latitude);
            outState.putDouble("amap.camera.longitude", map.cameraTarget.longitude);
            outState.putFloat("amap.camera.zoom", map.cameraZoom);
        }
    }

    public void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }
}
