/*
 * Computes the great-circle distance between two coordinates with the haversine formula. It takes
 * plain numbers or "lng,lat" strings and works on a sphere of radius 6378137, so the result is in
 * meters.
 */
package com.nordenia.wlbcore.tools;

/**
 * 地图工具类
 */
public class MapUtil {
    private static final double EARTH_RADIUS = 6378137.0;//地球半径

    private static double radian(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 根据经纬度计算两组经纬度之间的的距离
     */
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = radian(lat1);
        double radLat2 = radian(lat2);
        double a = radLat1 - radLat2;
        double b = radian(lng1) - radian(lng2);
        // This is the haversine central angle. For two points one degree of latitude apart on one
        // meridian it equals π/180, giving about 111319.49 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;//保留四位小数
        return s;
    }

    /**
     * 根据经纬度字符串计算两组经纬度之间的的距离
     */
    public static double distance(String lngAndLat1, String lngAndLat2) {
        // Each string must hold longitude first, then latitude, separated by a comma. A missing
        // part throws ArrayIndexOutOfBoundsException, and non-numeric text throws
        // NumberFormatException.
        String[] lngAndLatArray1 = lngAndLat1.split(",");
        String[] lngAndLatArray2 = lngAndLat2.split(",");
        return distance(
                Double.valueOf(lngAndLatArray1[0].trim()),
                Double.valueOf(lngAndLatArray1[1].trim()),
                Double.valueOf(lngAndLatArray2[0].trim()),
                Double.valueOf(lngAndLatArray2[1].trim()));
    }

}
