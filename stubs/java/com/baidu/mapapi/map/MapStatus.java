/*
 * Plain stand-in for com.baidu.mapapi.map.MapStatus (Baidu map SDK, a renderer): the camera, its
 * centre (target) and zoom level. Called members only.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng mTarget;
        private float mZoom = Float.NaN;

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        /** A status that changes only what was set (NaN zoom / null target: keep). */
        public MapStatus build() {
            return new MapStatus(mTarget, mZoom);
        }
    }
}
