/*
 * Plain stand-in for com.baidu.location.BDLocation (Baidu location SDK, a device service): one
 * location fix as LocationClient hands it to its listeners. Called members only.
 */
package com.baidu.location;

public class BDLocation {

    /** A fix from the network locator. */
    public static final int TypeNetWorkLocation = 161;
    /** A GPS fix. */
    public static final int TypeGpsLocation = 61;
    /** A fix from the SDK's cache. */
    public static final int TypeCacheLocation = 65;
    /** An offline fix. */
    public static final int TypeOffLineLocation = 66;
    /** The locating server failed: no coordinates. */
    public static final int TypeServerError = 167;

    private final int mLocType;
    private final double mLatitude;
    private final double mLongitude;
    private final float mRadius;
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;

    BDLocation(int locType, double latitude, double longitude, float radius,
               String province, String city, String district) {
        mLocType = locType;
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mProvince = province;
        mCity = city;
        mDistrict = district;
    }

    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return mRadius;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
