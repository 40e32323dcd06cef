/*
 * Carries four text fields for one entry and implements Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. Android rebuilds instances through CREATOR.
 */
package com.nordenia.business.bills.billaudit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckItem implements Parcelable {

    private String auditcount;
    private String vchtypeimgurl;
    private String vchtype;
    private String vchname;

    public String getAuditcount() {
        return auditcount;
    }

    public void setAuditcount(String auditcount) {
        this.auditcount = auditcount;
    }

    public String getVchtypeimgurl() {
        return vchtypeimgurl;
    }

    public void setVchtypeimgurl(String vchtypeimgurl) {
        this.vchtypeimgurl = vchtypeimgurl;
    }

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is auditcount, vchtypeimgurl, vchtype, vchname, and the constructor
        // below must read in that order. Swapping either side silently puts values into the wrong
        // fields. Null fields survive because writeString and readString carry null.
        dest.writeString(this.auditcount);
        dest.writeString(this.vchtypeimgurl);
        dest.writeString(this.vchtype);
        dest.writeString(this.vchname);
    }

    /**
     * Lets callers build an empty item and fill it with setters, since the other constructor only
     * reads from a Parcel.
     */
    public CheckItem() {
    }

    protected CheckItem(Parcel in) {
        this.auditcount = in.readString();
        this.vchtypeimgurl = in.readString();
        this.vchtype = in.readString();
        this.vchname = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling, and createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<CheckItem> CREATOR = new Creator<CheckItem>() {
        @Override
        public CheckItem createFromParcel(Parcel source) {
            return new CheckItem(source);
        }

        @Override
        public CheckItem[] newArray(int size) {
            return new CheckItem[size];
        }
    };
}
