/*
 * Stand-in for Baidu Location's BDLocation: one located point with its address. A point not
 * located has both coordinates at Double.MIN_VALUE, as the app's listeners expect.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    /** The type of a point not located (the app's listeners log 167 as "no location found"). */
    public static final int TypeServerError = 167;
    /** The SDK's names of the types of a good fix: GPS, network, offline and cached. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeCacheLocation = 65;

    private double mLatitude = Double.MIN_VALUE;
    private double mLongitude = Double.MIN_VALUE;
    private float mRadius;
    private float mDirection = -1;
    private int mLocType = TypeServerError;
    private Address mAddress = new Address();
    private List<Poi> mPoiList = new ArrayList<>();
    private String mSemaAptag;

    public BDLocation() {
    }

    public BDLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        mLocType = TypeGpsLocation;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }

    public float getDerect() {
        return mDirection;
    }

    public int getLocType() {
        return mLocType;
    }

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address address) {
        mAddress = address != null ? address : new Address();
    }

    public String getProvince() {
        return mAddress.province;
    }

    public String getCity() {
        return mAddress.city;
    }

    public String getDistrict() {
        return mAddress.district;
    }

    public String getStreet() {
        return mAddress.street;
    }

    public List<Poi> getPoiList() {
        return mPoiList;
    }

    public void setPoiList(List<Poi> poiList) {
        mPoiList = poiList;
    }

    /** A sentence describing where the point is, e.g. near which place. */
    public String getSemaAptag() {
        return mSemaAptag;
    }

    public void setSemaAptag(String semaAptag) {
        mSemaAptag = semaAptag;
    }
}
