/*
 * Wraps the list of customers offered when a business visit is started. Each DetailBean adds a
 * distance, address, contact person, mobile number and coordinates to what BaseInfoModel already
 * holds. Every one of these getters turns null into an empty string, and getDetail returns a new
 * empty list when no list was set.
 */
package com.nordenia.wlbonline.other.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动营业拜访的客户
 */
public class VisitCtypeSelectModel implements Serializable {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        // The empty list made for a null field is not stored, so anything added to it is lost; use
        // setDetail to keep a list.
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean extends BaseInfoModel implements Serializable {
        private String distance;
        private String address;
        private String mobile;
        private String person;
        private String longitude;
        private String latitude;

        /**
         * Distance arrives as text and is not parsed here, so an unset distance shows as "".
         */
        public String getDistance() {
            return distance==null?"":distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAddress() {
            return address==null?"":address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile==null?"":mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPerson() {
            return person==null?"":person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getLongitude() {
            return longitude==null?"":longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude==null?"":latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}
