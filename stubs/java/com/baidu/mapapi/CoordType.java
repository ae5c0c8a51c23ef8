/*
 * Plain stand-in for com.baidu.mapapi.CoordType (Baidu map SDK, a renderer): the coordinate
 * systems the SDK can be told to use. Called members only.
 */
package com.baidu.mapapi;

public enum CoordType {
    GCJ02
}
