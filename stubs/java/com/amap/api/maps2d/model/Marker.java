/*
 * Stand-in for a marker on an AMap map (com.amap.api.maps2d.model), written for this project: the
 * type AMap.OnMarkerClickListener is given. The app adds no markers, so the stand-in map never
 * makes one.
 */
package com.amap.api.maps2d.model;

public class Marker {
}
