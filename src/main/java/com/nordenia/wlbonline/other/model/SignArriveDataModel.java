/*
 * Holds one sign-in location: the current coordinates and address, the coordinates of the owning
 * dealer, the distance between the two positions, and a map key name. It can be filled all at once
 * through the full constructor or field by field through setters. Every String getter turns null
 * into an empty string, so callers can build text or compare values without null checks.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;

/**
 * 签到数据Model
 */
public class SignArriveDataModel implements Serializable {
    private String longitude;//经度
    private String latitude;//纬度
    private String address;//地址
    private String longitudebctype;//所属经销商经度
    private String latitudebctype;//所属经销商纬度
    /**
     * A primitive double, so an object built with the empty constructor reports 0 until a distance
     * is set.
     */
    private double distance;//当前位置与客户位置距离
    private String mapkeyname;
    public SignArriveDataModel() {
    }

    /**
     * Arguments map to fields in declaration order; coordinates arrive as strings, so no numeric
     * check happens here.
     */
    public SignArriveDataModel(String longitude, String latitude, String address, String longitudebctype, String latitudebctype, double distance, String mapkeyname) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.longitudebctype = longitudebctype;
        this.latitudebctype = latitudebctype;
        this.distance = distance;
        this.mapkeyname = mapkeyname;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getMapkeyname() {
        return mapkeyname == null ? "" : mapkeyname;
    }

    public void setMapkeyname(String mapkeyname) {
        this.mapkeyname = mapkeyname;
    }

    public String getLongitudebctype() {
        return longitudebctype == null ? "" : longitudebctype;
    }

    public void setLongitudebctype(String longitudebctype) {
        this.longitudebctype = longitudebctype;
    }

    public String getLatitudebctype() {
        return latitudebctype == null ? "" : latitudebctype;
    }

    public void setLatitudebctype(String latitudebctype) {
        this.latitudebctype = latitudebctype;
    }
}
