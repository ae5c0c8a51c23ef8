/*
 * Plain stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu search SDK, a map-data
 * service): names a point from the small place list shipped beside it (Places), the nearest place
 * within the option's radius, and finds a place by name. A result listener, when set, gets the
 * answers on the main thread: the places within the radius, nearest first (reverseGeoCode), or the
 * point of the first place of the city whose name or address holds the text (geocode). Without a
 * listener the answer stays here. Called members only.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private Places.Place mLastResult;
    private OnGetGeoCoderResultListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /** Starts the search; false when the option has no point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        mLastResult = Places.nearest(option.location, option.radius);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        for (Places.Place place : Places.within(option.location, option.radius)) {
            PoiInfo poi = new PoiInfo();
            poi.name = place.name;
            poi.address = place.address;
            poi.province = place.province;
            poi.city = place.city;
            poi.area = place.district;
            poi.location = place.point;
            result.poiList.add(poi);
        }
        if (result.poiList.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Starts the search; false when the option has no text. */
    public boolean geocode(GeoCodeOption option) {
        if (option == null || option.address == null || option.address.isEmpty()) {
            return false;
        }
        Places.Place place = Places.find(option.city, option.address);
        final GeoCodeResult result = new GeoCodeResult();
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.location = place.point;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Releases the searcher: answers still under way are dropped. */
    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
