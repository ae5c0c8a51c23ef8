/*
 * Plain stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK, a renderer): the image
 * of a marker, kept as the drawable resource it came from. Called members only.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
