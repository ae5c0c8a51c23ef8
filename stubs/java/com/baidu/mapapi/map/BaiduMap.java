/*
 * Plain stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK, a renderer): the state of a
 * MapView, kept but not drawn: map type, camera (changes are reported to the status listener as
 * start / change / finish, at once), the location layer and its data (FOLLOWING mode moves the
 * camera to it), and the markers added. Called members only.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Reason given with a camera change the app asked for. */
    private static final int REASON_DEVELOPER_CHANGE = 3;

    private int mMapType = MAP_TYPE_NORMAL;
    private MapStatus mStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private boolean mMyLocationEnabled;
    private MyLocationConfiguration mLocationConfiguration =
            new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
    private MyLocationData mLocationData;
    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    private OnMapStatusChangeListener mStatusListener;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
        if (data != null && mMyLocationEnabled
                && mLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            moveCamera(new MapStatusUpdate(new LatLng(data.latitude, data.longitude), Float.NaN));
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveCamera(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        moveCamera(update);
    }

    /** Puts a marker on the map (markers are kept; nothing is drawn). */
    public void addOverlay(MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalStateException("marker's position can not be null");
        }
        mMarkers.add(options);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    private void moveCamera(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus next = update.applyTo(mStatus);
        OnMapStatusChangeListener listener = mStatusListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(mStatus);
            listener.onMapStatusChangeStart(mStatus, REASON_DEVELOPER_CHANGE);
        }
        mStatus = next;
        if (listener != null) {
            listener.onMapStatusChange(next);
            listener.onMapStatusChangeFinish(next);
        }
    }

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        /** ConfirmOrderActivity's listener does not implement this one, so it has a body. */
        default void onMapStatusChange(MapStatus status) {
        }

        void onMapStatusChangeFinish(MapStatus status);
    }
}
