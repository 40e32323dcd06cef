/*
 * Holds one product attribute value as an id, a name and a selection flag, and can be written to a
 * Parcel. Equality and hash depend only on the id and name. So a selected item and an unselected
 * item with the same id and name are equal, which matters in hash sets or in lists searched with
 * equals. The parcel format is two strings followed by one flag byte.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 适用于商品属性一、二的实体类
 */
public class AttributeItem implements Parcelable {
    /**
     * 属性编号
     */
    private String propid;
    /**
     * 属性名称
     */
    private String propname;
    /**
     * 是否选中
     */
    private boolean mIsChoosed = false;

    /**
     * The selection flag keeps its default of false.
     */
    public AttributeItem(String propid, String propname) {
        this.propid = propid;
        this.propname = propname;
    }

    public AttributeItem(String propid, String propname, boolean IsChoosed) {
        this.propid = propid;
        this.propname = propname;
        this.mIsChoosed = IsChoosed;
    }

    public boolean isChoosed() {
        return mIsChoosed;
    }

    public void setChoosed(boolean choosed) {
        mIsChoosed = choosed;
    }

    public String getPropid() {
        return propid;
    }

    public void setPropid(String propid) {
        this.propid = propid;
    }

    public String getPropname() {
        return propname;
    }

    public void setPropname(String propname) {
        this.propname = propname;
    }


    /**
     * Null-safe comparison of propid and propname; mIsChoosed is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AttributeItem that = (AttributeItem) o;

        if (propid != null ? !propid.equals(that.propid) : that.propid != null) return false;
        return propname != null ? propname.equals(that.propname) : that.propname == null;

    }

    /**
     * Example: with both fields null, the result is 31*0+0 = 0.
     */
    @Override
    public int hashCode() {
        int result = propid != null ? propid.hashCode() : 0;
        result = 31 * result + (propname != null ? propname.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propid);
        dest.writeString(this.propname);
        dest.writeByte(this.mIsChoosed ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the order writeToParcel writes them, so the two methods must change
     * together.
     */
    protected AttributeItem(Parcel in) {
        this.propid = in.readString();
        this.propname = in.readString();
        this.mIsChoosed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AttributeItem> CREATOR = new Parcelable.Creator<AttributeItem>() {
        @Override
        public AttributeItem createFromParcel(Parcel source) {
            return new AttributeItem(source);
        }

        @Override
        public AttributeItem[] newArray(int size) {
            return new AttributeItem[size];
        }
    };
}
