/*
 * Stand-in for AMap's my-location style (com.amap.api.maps2d.model), written for this project. The
 * app sets the default style, which the stand-in MapView draws as a blue dot.
 */
package com.amap.api.maps2d.model;

public class MyLocationStyle {
}
