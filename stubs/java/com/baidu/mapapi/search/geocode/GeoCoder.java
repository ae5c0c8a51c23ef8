/*
 * Plain stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu search SDK, a map-data
 * service): names a point from the small place list shipped beside it (Places), the nearest place
 * within the option's radius. The app sets no result listener, so the answer stays here. Called
 * members only.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private Places.Place mLastResult;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** Starts the search; false when the option has no point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        mLastResult = Places.nearest(option.location, option.radius);
        return true;
    }
}
