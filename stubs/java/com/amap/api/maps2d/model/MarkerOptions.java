/*
 * Stand-in for AMap's marker settings (com.amap.api.maps2d.model), written for this project:
 * holds what the app sets on a marker.
 */
package com.amap.api.maps2d.model;

public class MarkerOptions {

    private boolean draggable;

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
