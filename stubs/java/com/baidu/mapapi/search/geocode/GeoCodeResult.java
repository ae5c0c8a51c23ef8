/*
 * Plain stand-in for com.baidu.mapapi.search.geocode.GeoCodeResult (Baidu search SDK, a map-data
 * service): the point of a found place name. Called members only.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
