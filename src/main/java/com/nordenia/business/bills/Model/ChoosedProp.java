/*
 * Parcelable holder of two property ids, in the same shape as Choosed. The parcel constructor
 * reads propid1 then propid2, the order writeToParcel writes them. Without equals or hashCode,
 * instances compare by identity. The no-argument constructor leaves both ids null, and null passes
 * through a parcel unchanged.
 */
package com.nordenia.business.bills.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChoosedProp implements Parcelable {
    private String propid1;
    private String propid2;

    public ChoosedProp(){}

    protected ChoosedProp(Parcel in) {
        this.propid1 = in.readString();
        this.propid2 = in.readString();
    }

    public static final Creator<ChoosedProp> CREATOR = new Creator<ChoosedProp>() {
        @Override
        public ChoosedProp createFromParcel(Parcel in) {
            return new ChoosedProp(in);
        }

        @Override
        public ChoosedProp[] newArray(int size) {
            return new ChoosedProp[size];
        }
    };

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
}
