/*
 * A Parcelable record of one audit category, holding its count, image URL, vchtype and name, so it
 * can be put into an Intent or a Bundle. writeToParcel and the Parcel constructor must write and
 * read the four strings in the same order. Android rebuilds the object through CREATOR.
 */
package com.nordenia.wlbbusinesscommon.message;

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
    public void writeToParcel(Parcel dest, int flags) {
        // The order is auditcount, vchtypeimgurl, vchtype, vchname. Swapping two writes without
        // swapping the matching reads would put, say, the URL into auditcount. A null field is
        // written as null and read back as null.
        dest.writeString(this.auditcount);
        dest.writeString(this.vchtypeimgurl);
        dest.writeString(this.vchtype);
        dest.writeString(this.vchname);
    }

    public CheckItem() {
    }

    protected CheckItem(Parcel in) {
        this.auditcount = in.readString();
        this.vchtypeimgurl = in.readString();
        this.vchtype = in.readString();
        this.vchname = in.readString();
    }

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

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
