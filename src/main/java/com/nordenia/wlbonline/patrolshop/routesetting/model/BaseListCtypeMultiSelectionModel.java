/*
 * Wraps one page of customer rows for a screen that picks several customers, and it is
 * Serializable so pages can be serialized whole. Each row carries a check flag that holds its
 * ticked state next to the data.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of customers to pick several from, under detail.
 */
public class BaseListCtypeMultiSelectionModel implements Serializable {

    /**
     * Null until set; callers should null-check before reading rows.
     */
    private List<DetailModel> detail;

    public List<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * One customer: id, name, address, distance from the user and whether it is ticked.
     */
    public static class DetailModel implements Serializable {
        /**
         * The customer's id is held under the name typeid.
         */
        private String typeid;
        private String fullname;
        private String address;
        /**
         * The distance is kept as text and is not a number to sort by without parsing.
         */
        private String distance;
        /**
         * Defaults to false, so every row starts unticked; because the flag lives on the row,
         * replacing the rows also resets their ticks.
         */
        private boolean check;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
