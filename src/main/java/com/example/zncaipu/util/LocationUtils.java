/*
 * Wraps LocationManager with one listener held in static fields. register picks the best enabled
 * provider at coarse accuracy, reports the last known fix at once, replaces any earlier listener
 * and then requests updates. unregister removes that listener. Because the fields are static, a
 * second register call detaches the first caller's listener, so only one caller receives updates
 * at a time.
 */
package com.example.zncaipu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.example.zncaipu.base.MyAppcation;

/**
 * 定位，使用系统LocationManager
 */
public class LocationUtils {

    private static LocationManager mLocationManager;
    private static LocationListener mListener;

    /**
     * 注册定位监听，调用前需已有定位权限
     *
     * @param minTime     位置更新最小间隔（毫秒）
     * @param minDistance 位置更新最小距离（米）
     * @return 是否注册成功
     */
    @SuppressLint("MissingPermission")
    public static boolean register(long minTime, long minDistance, final OnLocationChangeListener listener) {
        mLocationManager = (LocationManager) MyAppcation.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        String provider = mLocationManager.getBestProvider(criteria, true);
        // With no enabled provider it returns false before touching the old listener, so a
        // previous registration stays active.
        if (provider == null) {
            return false;
        }
        Location location = mLocationManager.getLastKnownLocation(provider);
        if (location != null) {
            // Called synchronously, before updates start, and only when a cached fix exists.
            listener.getLastKnownLocation(location);
        }
        // Removes the previous listener so that two never receive updates together.
        if (mListener != null) {
            mLocationManager.removeUpdates(mListener);
        }
        mListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            // Provider enable and disable events are not forwarded to the caller.
            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Without an explicit Looper, callbacks are delivered on the calling thread's Looper, so
        // call this from a thread that has one, such as the main thread.
        mLocationManager.requestLocationUpdates(provider, minTime, minDistance, mListener);
        return true;
    }

    /**
     * 注销定位监听
     */
    public static void unregister() {
        // Does nothing when no listener is registered.
        if (mListener != null) {
            mLocationManager.removeUpdates(mListener);
            mListener = null;
        }
    }

    public interface OnLocationChangeListener {
        //最后一次已知位置
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }
}
