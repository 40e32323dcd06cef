package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.util.List;

/**
 * Last known positions of the staff, one per person under detail.
 */
public class PersonLocationDetail {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One person: operator, position (latitude and longitude strings) and the time of the fix (enddate).
     */
    public static class DetailBean {
        private String operatorname;
        private String latitude;
        private String longitude;
        private String enddate;

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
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

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }
    }
}
