/*
 * Holds a page of bill history: a record count and a list of bill summaries, both serializable so
 * they can be passed whole. Every getter turns null into a usable value ("" for strings and a new
 * empty list for detail), so callers can read an unfilled model without null checks.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryBillItemModel implements Serializable {
    private String recordcount;
    private ArrayList<DetailBean> detail;

    public String getRecordcount() {
        // An unset count reads as "", whereas the goods history model uses "0".
        return recordcount == null ? "" : recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailBean> getDetail() {
        // The empty list returned for a null field is not stored, so items added to it are lost;
        // use setDetail to attach a list.
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Inner, non-static class: each instance is bound to an enclosing HistoryBillItemModel, and
     * Java serialization of a DetailBean writes that enclosing object as well.
     */
    public class DetailBean implements Serializable {
        private String billnumber;
        private String date;
        private String cfullname;
        private String efullname;
        private String kfullname;
        private String summary;
        private String tax_total;
        private String vchcode;
        private String billstatus;
        private String cusercode;

        /**
         * Like every getter in this class, returns "" instead of null, so an empty string cannot
         * be told apart from a missing value.
         */
        public String getBillnumber() {
            return billnumber == null ? "" : billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCfullname() {
            return cfullname == null ? "" : cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getEfullname() {
            return efullname == null ? "" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTax_total() {
            return tax_total == null ? "" : tax_total;
        }

        public void setTax_total(String tax_total) {
            this.tax_total = tax_total;
        }

        public String getVchcode() {
            return vchcode == null ? "" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getBillstatus() {
            return billstatus == null ? "" : billstatus;
        }

        public void setBillstatus(String billstatus) {
            this.billstatus = billstatus;
        }

        public String getCusercode() {
            return cusercode == null ? "" : cusercode;
        }

        public void setCusercode(String cusercode) {
            this.cusercode = cusercode;
        }
    }
}
