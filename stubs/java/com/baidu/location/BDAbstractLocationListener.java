/*
 * Plain stand-in for com.baidu.location.BDAbstractLocationListener (Baidu location SDK): the
 * listener base class LocationClient also accepts. Called members only.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
