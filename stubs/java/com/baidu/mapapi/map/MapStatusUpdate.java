/*
 * Plain stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK, a renderer): a change
 * of the camera, applied by BaiduMap.setMapStatus / animateMapStatus. Called members only.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final LatLng mTarget;
    private final float mZoom;

    MapStatusUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    /** The camera after this change. */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(mTarget != null ? mTarget : current.target,
                Float.isNaN(mZoom) ? current.zoom : mZoom);
    }
}
