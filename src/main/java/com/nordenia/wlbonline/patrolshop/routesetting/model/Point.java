package com.nordenia.wlbonline.patrolshop.routesetting.model;

/**
 * Position of a group of customers on the customer map, as the latitude and longitude strings of
 * the customer that opened the group.
 */
public class Point {
    private String latitude;
    private String longtitude;

    public Point(String latitude, String longtitude) {
        this.latitude = latitude;
        this.longtitude = longtitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }
}
