/*
 * Holds one chosen combination of up to two product attributes: each attribute's id and name, plus
 * a selected flag. It can be passed between Android components as a Parcelable. equals and
 * hashCode look only at the four id and name strings. So two instances for the same pair compare
 * equal whatever their flags, and toggling the flag never changes the hash code. The parcel
 * constructor must read fields in the order writeToParcel writes them.
 */
package com.nordenia.business.bills.Model;

import com.nordenia.wlbbusinesscommon.bills.billmodel.AttributeItem;

import android.os.Parcel;
import android.os.Parcelable;

public class AttributeChoosed implements Parcelable {
    private String propid1;
    private String propname1;
    private String propid2;
    private String propname2;
    private boolean mIsChoosed;
    /**
     * A null item leaves its id and name null rather than empty, and equals then treats null as
     * different from any string, including "".
     */
    public AttributeChoosed(AttributeItem item1, AttributeItem item2, boolean isChoosed){
        if (item1 != null){
            this.propid1 = item1.getPropid();
            this.propname1 = item1.getPropname();
        }
        if (item2 != null){
            this.propid2 = item2.getPropid();
            this.propname2 = item2.getPropname();
        }
        this.mIsChoosed = isChoosed;
    }

    public boolean isChoosed() {
        return mIsChoosed;
    }

    public void setChoosed(boolean choosed) {
        mIsChoosed = choosed;
    }

    public String getPropid1() {
        return propid1;
    }

    public void setPropid1(String propid1) {
        this.propid1 = propid1;
    }

    public String getPropname1() {
        return propname1;
    }

    public void setPropname1(String propname1) {
        this.propname1 = propname1;
    }

    public String getPropid2() {
        return propid2;
    }

    public void setPropid2(String propid2) {
        this.propid2 = propid2;
    }

    public String getPropname2() {
        return propname2;
    }

    public void setPropname2(String propname2) {
        this.propname2 = propname2;
    }

    /**
     * Each string field is compared null-safely: two nulls match, null against a value does not
     * match. mIsChoosed takes no part, so instances differing only in the flag are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AttributeChoosed that = (AttributeChoosed) o;

        if (propid1 != null ? !propid1.equals(that.propid1) : that.propid1 != null) return false;
        if (propname1 != null ? !propname1.equals(that.propname1) : that.propname1 != null) return false;
        if (propid2 != null ? !propid2.equals(that.propid2) : that.propid2 != null) return false;
        return propname2 != null ? propname2.equals(that.propname2) : that.propname2 == null;

    }

    /**
     * Folds the same four strings with multiplier 31, using 0 for a null field, which keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = propid1 != null ? propid1.hashCode() : 0;
        result = 31 * result + (propname1 != null ? propname1.hashCode() : 0);
        result = 31 * result + (propid2 != null ? propid2.hashCode() : 0);
        result = 31 * result + (propname2 != null ? propname2.hashCode() : 0);
        return result;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propid1);
        dest.writeString(this.propname1);
        dest.writeString(this.propid2);
        dest.writeString(this.propname2);
        // The flag goes out as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.mIsChoosed ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the four strings and then the flag byte in exactly the write order. Swapping any two
     * reads would hand every later field the wrong value.
     */
    protected AttributeChoosed(Parcel in) {
        this.propid1 = in.readString();
        this.propname1 = in.readString();
        this.propid2 = in.readString();
        this.propname2 = in.readString();
        this.mIsChoosed = in.readByte() != 0;
    }

    /**
     * Lets the Android framework rebuild single instances and typed arrays from a parcel.
     */
    public static final Parcelable.Creator<AttributeChoosed> CREATOR = new Parcelable.Creator<AttributeChoosed>() {
        @Override
        public AttributeChoosed createFromParcel(Parcel source) {
            return new AttributeChoosed(source);
        }

        @Override
        public AttributeChoosed[] newArray(int size) {
            return new AttributeChoosed[size];
        }
    };
}
