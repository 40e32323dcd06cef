/*
 * Wraps a list of entry-type beans. Only the nested bean is Parcelable, so a single bean or a list
 * of beans can be passed between components, but the CheckList wrapper itself cannot. The bean has
 * the same fields as CheckItem but parcels them in a different order.
 */
package com.nordenia.business.bills.billaudit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckList {

    /**
     * Stays null until setVchtypelist is called.
     */
    private List<VchtypelistBean> vchtypelist;

    public List<VchtypelistBean> getVchtypelist() {
        return vchtypelist;
    }

    public void setVchtypelist(List<VchtypelistBean> vchtypelist) {
        this.vchtypelist = vchtypelist;
    }

    /**
     * It is static nested, so it can be created and unparcelled without a CheckList instance.
     */
    public static class VchtypelistBean implements Parcelable {

        private String vchtype;
        private String vchname;
        private String vchtypeimgurl;
        private String auditcount;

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

        public String getVchtypeimgurl() {
            return vchtypeimgurl;
        }

        public void setVchtypeimgurl(String vchtypeimgurl) {
            this.vchtypeimgurl = vchtypeimgurl;
        }

        public String getAuditcount() {
            return auditcount;
        }

        public void setAuditcount(String auditcount) {
            this.auditcount = auditcount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is vchtype, vchname, vchtypeimgurl, auditcount, which differs from
            // CheckItem's order. A parcel written by one class therefore cannot be read by the
            // other, and the reads below must follow this order exactly.
            dest.writeString(this.vchtype);
            dest.writeString(this.vchname);
            dest.writeString(this.vchtypeimgurl);
            dest.writeString(this.auditcount);
        }

        /**
         * Lets callers create an empty bean and fill it with setters.
         */
        public VchtypelistBean() {
        }

        protected VchtypelistBean(Parcel in) {
            // These reads mirror the writes in writeToParcel one for one, so adding a field means
            // adding it to both places at the same position.
            this.vchtype = in.readString();
            this.vchname = in.readString();
            this.vchtypeimgurl = in.readString();
            this.auditcount = in.readString();
        }

        /**
         * This field must stay public, static, final and named CREATOR for Android to find it.
         * newArray returns an array whose slots are all null.
         */
        public static final Creator<VchtypelistBean> CREATOR = new Creator<VchtypelistBean>() {
            @Override
            public VchtypelistBean createFromParcel(Parcel source) {
                return new VchtypelistBean(source);
            }

            @Override
            public VchtypelistBean[] newArray(int size) {
                return new VchtypelistBean[size];
            }
        };
    }
}
