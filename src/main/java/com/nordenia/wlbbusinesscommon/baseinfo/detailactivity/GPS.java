/*
 * Holds one mutable latitude/longitude pair as two doubles, latitude first. GPSConverterUtils
 * returns its converted coordinates in this type.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import java.io.Serializable;

/**
 * 经纬度
 */
public class GPS implements Serializable {

    private double lat;
    private double lon;

    /**
     * No range check is made, so any double, including NaN, is stored exactly as given.
     */
    public GPS(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
