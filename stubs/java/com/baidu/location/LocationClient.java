/*
 * Plain stand-in for com.baidu.location.LocationClient (Baidu location SDK; the device's location
 * is a device service). After start() it delivers ONE fix, on the main looper, to every
 * registered listener. The fix is read from a setting, the system properties
 *   baidu.location.lng, baidu.location.lat, baidu.location.province, baidu.location.city,
 *   baidu.location.district
 * with a default point (lng 116.404, lat 39.915, 北京市/北京市/东城区); baidu.location.fail=true makes
 * it deliver a BDLocation of type TypeServerError instead. Called members only.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    static final double DEFAULT_LNG = 116.404;
    static final double DEFAULT_LAT = 39.915;

    private final Context mContext;
    private final List<Object> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation fix = readFix();
            for (Object listener : new ArrayList<>(mListeners)) {
                if (listener instanceof BDLocationListener) {
                    ((BDLocationListener) listener).onReceiveLocation(fix);
                } else {
                    ((BDAbstractLocationListener) listener).onReceiveLocation(fix);
                }
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    /** Starts locating: the fix is posted to the main looper. */
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mDeliver);
    }

    /** Stops locating: a fix not yet delivered is dropped. */
    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mDeliver);
    }

    /** The fix named by the settings, or the default point. */
    static BDLocation readFix() {
        if (Boolean.parseBoolean(System.getProperty("baidu.location.fail"))) {
            return new BDLocation(BDLocation.TypeServerError, Double.MIN_VALUE, Double.MIN_VALUE, 0f,
                    null, null, null);
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation,
                number("baidu.location.lat", DEFAULT_LAT),
                number("baidu.location.lng", DEFAULT_LNG),
                30f,
                System.getProperty("baidu.location.province", "北京市"),
                System.getProperty("baidu.location.city", "北京市"),
                System.getProperty("baidu.location.district", "东城区"));
    }

    private static double number(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
