/*
 * Wraps a list of customer rows for a delivery customer picker, with plain accessors and no logic.
 * Both the wrapper and its nested row type are Serializable, so the whole list can be serialized
 * together. Every row field is text except the bill count, which is an int.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;
import java.util.List;

/**
 * Customers with bills to deliver, one per customer under detail.
 */
public class MyDeliveryCtypeSelectModel implements Serializable {

    /**
     * Stays null until setDetail is called; no empty list is created here, so readers must check
     * for null before iterating.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One customer: name, address and position, distance, contact person and mobile, and how many bills wait for it.
     */
    public static class DetailBean implements Serializable {
        private String fullname;
        private String address;
        /**
         * Latitude and longitude are kept as strings; a map or distance calculation has to parse
         * them first.
         */
        private String latitude;
        private String longitude;
        /**
         * The distance is text as given, with no unit or number format enforced here.
         */
        private String distance;
        private String person;
        private String mobile;
        /**
         * The only numeric field of the row; it reads 0 when never set, so 0 cannot tell "no
         * bills" apart from "not filled".
         */
        private int billcount;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getBillcount() {
            return billcount;
        }

        public void setBillcount(int billcount) {
            this.billcount = billcount;
        }
    }
}
