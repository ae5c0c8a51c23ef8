/*
 * Plain stand-in for com.baidu.location.BDLocationListener (Baidu location SDK): receives the fix
 * LocationClient delivers. Called members only.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
