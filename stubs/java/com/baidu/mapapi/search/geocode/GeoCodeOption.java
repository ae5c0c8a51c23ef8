/*
 * Plain stand-in for com.baidu.mapapi.search.geocode.GeoCodeOption (Baidu search SDK, a map-data
 * service): the place name to find and the city to find it in. Called members only.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
