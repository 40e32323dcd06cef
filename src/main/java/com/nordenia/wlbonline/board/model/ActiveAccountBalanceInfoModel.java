/*
 * Holds one balance summary: a name, begin and end balance totals with a direction string for
 * each, a record count, and a list of detail rows. Each row has a date, vchcode, voucher number,
 * summary, direction and total. Every value is a String, so callers parse amounts and counts
 * themselves, and each getter returns null until set. Both the outer class and its rows implement
 * Serializable, so the whole object can go through Java serialization.
 */
package com.nordenia.wlbonline.board.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ActiveAccountBalanceInfoModel implements Serializable {
    private String afullname;
    /**
     * Each balance total has its own direction field, so read the two as a pair rather than the
     * amount alone.
     */
    private String beginbalancetotal;
    private String endbalancetotal;
    private String beginbalancedirection;
    private String endbalancedirection;
    private String recordcount;
    /**
     * getDetail returns this as is, which is null when it was never set; there is no empty-list
     * fallback here.
     */
    private ArrayList<DetailModel> detail;

    public String getAfullname() {
        return afullname;
    }

    public void setAfullname(String afullname) {
        this.afullname = afullname;
    }

    public String getBeginbalancetotal() {
        return beginbalancetotal;
    }

    public void setBeginbalancetotal(String beginbalancetotal) {
        this.beginbalancetotal = beginbalancetotal;
    }

    public String getEndbalancetotal() {
        return endbalancetotal;
    }

    public void setEndbalancetotal(String endbalancetotal) {
        this.endbalancetotal = endbalancetotal;
    }

    public String getBeginbalancedirection() {
        return beginbalancedirection;
    }

    public void setBeginbalancedirection(String beginbalancedirection) {
        this.beginbalancedirection = beginbalancedirection;
    }

    public String getEndbalancedirection() {
        return endbalancedirection;
    }

    public void setEndbalancedirection(String endbalancedirection) {
        this.endbalancedirection = endbalancedirection;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * A non-static inner class: each row keeps a hidden reference to its enclosing model, can only
     * be created through an outer instance, and is serialized together with that outer object.
     */
    public class DetailModel implements Serializable {
        private String date;
        private String vchcode;
        private String voucherno;
        private String summary;
        private String direction;
        /**
         * Rows carry their own direction next to total, in the same way as the outer balances.
         */
        private String total;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getVoucherno() {
            return voucherno;
        }

        public void setVoucherno(String voucherno) {
            this.voucherno = voucherno;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }
    }
}
