/*
 * Stand-in for AMap's 2D map view (com.amap.api.maps2d), written for this project: there is no map
 * renderer or tile server here. The view draws a plain map face (background and a street grid)
 * and the my-location dot where it lies relative to the camera of its AMap. The owner forwards
 * its lifecycle: onCreate restores the camera saved by onSaveInstanceState, onPause/onResume stop
 * and restart drawing, onDestroy turns the my-location layer off (deactivating the source).
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;

public class MapView extends FrameLayout {

    private final Paint streetPaint = new Paint();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap map;
    private boolean resumed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        streetPaint.setColor(Color.WHITE);
        streetPaint.setStrokeWidth(6);
        dotPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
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
            map = new AMap(this);
        }
        return map;
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            outState.putDouble("amap.camera.latitude", map.cameraTarget.latitude);
            outState.putDouble("amap.camera.longitude", map.cameraTarget.longitude);
            outState.putFloat("amap.camera.zoom", map.cameraZoom);
        }
    }

    public void onDestroy() {
        resumed = false;
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!resumed || map == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Metres per pixel at this zoom (web-mercator scale).
        double metresPerPixel = 156543.03 * Math.cos(Math.toRadians(map.cameraTarget.latitude))
                / Math.pow(2, map.cameraZoom);
        float block = (float) Math.max(40, 200 / metresPerPixel);
        for (float x = (width / 2f) % block; x < width; x += block) {
            canvas.drawLine(x, 0, x, height, streetPaint);
        }
        for (float y = (height / 2f) % block; y < height; y += block) {
            canvas.drawLine(0, y, width, y, streetPaint);
        }
        if (map.myLocation != null) {
            double dx = (map.myLocation.getLongitude() - map.cameraTarget.longitude) * 111320
                    * Math.cos(Math.toRadians(map.cameraTarget.latitude)) / metresPerPixel;
            double dy = (map.myLocation.getLatitude() - map.cameraTarget.latitude) * 110540 / metresPerPixel;
            canvas.drawCircle((float) (width / 2f + dx), (float) (height / 2f - dy), 16, dotPaint);
        }
    }
}
