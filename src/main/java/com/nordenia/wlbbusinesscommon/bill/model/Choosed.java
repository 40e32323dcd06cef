/*
 * Holds a pair of property ids and lets Android pass it between components as a Parcelable.
 * writeToParcel writes propid1 then propid2, and the Parcel constructor reads them back in that
 * same order, so any added field must be written and read at matching positions.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Choosed implements Parcelable {

    private String propid1; //刷料号
    private String propid2; //刷尺寸

    public Choosed(String propid1, String propid2) {
        this.propid1 = propid1;
        this.propid2 = propid2;
    }

    public String getPropid1() {
        return propid1;
    }

    public void setPropid1(String propid1) {
        this.propid1 = propid1;
    }

    public String getPropid2() {
        return propid2;
    }

    public void setPropid2(String propid2) {
        this.propid2 = propid2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propid1);
        dest.writeString(this.propid2);
    }

    public Choosed() {
    }

    protected Choosed(Parcel in) {
        this.propid1 = in.readString();
        this.propid2 = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single objects and arrays from a
     * Parcel, so it must stay public static final.
     */
    public static final Parcelable.Creator<Choosed> CREATOR = new Parcelable.Creator<Choosed>() {
        @Override
        public Choosed createFromParcel(Parcel source) {
            return new Choosed(source);
        }

        @Override
        public Choosed[] newArray(int size) {
            return new Choosed[size];
        }
    };
}
