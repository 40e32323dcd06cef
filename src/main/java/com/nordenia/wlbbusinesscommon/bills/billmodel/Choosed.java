/*
 * Carries a pair of property ids, propid1 and propid2, and lets Android pass the pair between
 * components through a Parcel.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Choosed implements Parcelable {
    private String propid1;
    private String propid2;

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
        // The write order must match the read order in Choosed(Parcel): propid1 first, then
        // propid2. Swapping one side swaps the ids on arrival.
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
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling; it delegates
     * to the protected Parcel constructor.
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
