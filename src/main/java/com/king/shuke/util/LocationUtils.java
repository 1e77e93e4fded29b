/*
 * Keeps the last known device position in two shared static fields and computes the great-circle
 * distance between two longitude/latitude points. Callers read the fields after initLocation has
 * filled them. Before any fix, the fields keep their default 0.0.
 */
package com.king.shuke.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 定位：取最近一次已知位置，计算两点距离。
 */
public class LocationUtils {
    public static double longitude;
    public static double latitude;

    // GPS 优先，没有则用网络定位；都没有时保留原值
    @SuppressLint("MissingPermission")
    public static void initLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    // 两点间球面距离，单位米
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula, where s is the central angle in radians. Two points one degree of
        // latitude apart give s ≈ 0.017453, and times the 6378137 m radius that is about 111319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }
}
