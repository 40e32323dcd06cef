/*
 * Holds the detail rows returned for a bill being audited. Each row is five text fields, and the
 * whole object is Serializable so it can be stored or passed as one unit.
 */
package com.nordenia.business.bills.billaudit.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 账单审核 返回的 查看详情的 账套对象
 */

public class AccountInfoListModel implements Serializable {

    /**
     * Stays null until setDetail is called, so code that reads it must handle null before
     * iterating.
     */
    private ArrayList<DetailModel> detail;

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * This is a non-static inner class, so a row can only be created through an existing
     * AccountInfoListModel instance and keeps a hidden reference to it. Serializing a row
     * therefore also serializes that enclosing object.
     */
    public class DetailModel implements Serializable {
        private String firstleft;
        private String typeid;
        private String fullname;
        /**
         * The amount is kept as text exactly as received, and nothing here parses or checks it.
         */
        private String total;
        private String firstright;

        public String getFirstleft() {
            return firstleft;
        }

        public void setFirstleft(String firstleft) {
            this.firstleft = firstleft;
        }

        public String getFirstright() {
            return firstright;
        }

        public void setFirstright(String firstright) {
            this.firstright = firstright;
        }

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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
