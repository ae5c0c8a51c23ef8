/*
 * Plain stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeOption (Baidu search SDK, a
 * map-data service): the point to name and the search radius in metres. Called members only.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }
}
