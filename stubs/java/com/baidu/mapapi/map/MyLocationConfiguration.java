/*
 * Plain stand-in for com.baidu.mapapi.map.MyLocationConfiguration (Baidu map SDK, a renderer):
 * how the map shows the device's location; FOLLOWING keeps the camera on it. Called members only.
 */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL,
        FOLLOWING
    }

    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
