/*
 * Wraps the customer rows for a customer map, one per customer under detail, and is Serializable
 * throughout. Positions are strings that a map has to parse before placing a marker.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.io.Serializable;
import java.util.List;

/**
 * Customers with their positions for the customer map, one per customer under detail.
 */
public class CustomerLocationDetail implements Serializable {

    /**
     * Null until set; callers should null-check before reading rows.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One customer: name, picture and position (latitude and longitude as strings, empty when unknown).
     */
    public static class DetailBean implements Serializable {
        private String cfullname;
        /**
         * The picture url is kept as given; nothing here checks or loads it.
         */
        private String imgurl;
        /**
         * Double.parseDouble throws on an empty string, so test both values before parsing them
         * into a position.
         */
        private String latitude;
        private String longitude;

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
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
    }
}
