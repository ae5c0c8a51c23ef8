/*
 * Plain stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult (Baidu search SDK, a
 * map-data service): the places around a point, nearest first. Called members only.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    final List<PoiInfo> poiList = new ArrayList<>();

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
