/*
 * Plain stand-in for com.baidu.mapapi.map.BitmapDescriptorFactory (Baidu map SDK, a renderer):
 * makes marker images. Called members only.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
