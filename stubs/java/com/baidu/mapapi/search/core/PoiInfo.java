/*
 * Plain stand-in for com.baidu.mapapi.search.core.PoiInfo (Baidu search SDK, a map-data service):
 * one place of a search answer. Called members only.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The district. */
    public String getArea() {
        return area;
    }

    public LatLng getLocation() {
        return location;
    }
}
