/*
 * Parcelable pair of two property ids with no other state. writeToParcel and the parcel
 * constructor keep the same order, propid1 then propid2. It defines no equals or hashCode, so two
 * instances with the same ids are still different objects to collections.
 */
package com.nordenia.business.bills.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class Choosed implements Parcelable{
    /**
     * Leaves both ids null; Parcel.writeString accepts null and readString returns it, so null ids
     * survive a parcel round trip.
     */
    public Choosed(){};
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propid1);
        dest.writeString(this.propid2);
    }

    protected Choosed(Parcel in) {
        this.propid1 = in.readString();
        this.propid2 = in.readString();
    }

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

    public void setPropid2(String propid2) {
        this.propid2 = propid2;
    }
}
