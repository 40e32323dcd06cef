/*
 * Holds a record count string and a list of detail rows. Each row is a flat set of string
 * properties with paired getters and setters. Every value, including quantities, totals and dates,
 * is kept as text, so any parsing of numbers or dates is left to the caller. Rows belong to a
 * non-static inner class, so each row is bound to an enclosing instance of the outer model. Both
 * levels implement Serializable, and Java serialization of a row also writes that enclosing model.
 */
package com.nordenia.business.baseboardinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ActiveCustomersInfoModel implements Serializable {

    /**
     * Stored as given; no code here checks it against the size of detail, so the two can disagree.
     */
    private String                  recordcount;
    /**
     * Null until setDetail runs; nothing here creates an empty list by default.
     */
    private ArrayList<DetailModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes rows
     * changes this model directly.
     */
    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list also
     * show up here.
     */
    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Non-static inner class: a row can only be created against an existing outer instance, for
     * example outer.new DetailModel(). Any reflective creation must also supply that outer object.
     */
    public class DetailModel implements Serializable {

        private String                  cfullname;
        private String                 vchcode;
        private String                   vchtype;
        /**
         * Kept as text; no numeric format is enforced on set or get.
         */
        private String                  total;
        private String                  efullname;
        private String                vchname;
        /**
         * Stored as whatever string was set; no date format is checked, and the same holds for
         * deadlinedate.
         */
        private String                  date;
        private String                  afullname;
        private String                  bfullname;
        private String                  reqefullname;
        private String                  kfullname;
        private String                  bcfullname;
        private String                  comment;
        private String                     deadlinedate;
        private String                     maker;
        private String                     pfullname;
        private String                     wsfullname;
        /**
         * Text like every other field here, so arithmetic on it needs parsing first.
         */
        private String                  qty;
        private String                     wgfullname;
        private String                     gxfullname;
        private String                  turnoutgxfullname;
        /**
         * Plain strings with no fixed set of allowed values enforced here.
         */
        private String billstatus;
        private String billnumber;
        private String                     ofullname;
        private String                     kfullname2;

        /**
         * Unlike every other getter in this class, this one never returns null. If kfullname2 was
         * never set or was set to null, it returns "" instead. Callers can append or compare it
         * without a null check.
         */
        public String getKfullname2() {
            return kfullname2 == null ? "" : kfullname2;
        }

        /**
         * Stores null as given, so the field can be null even though getKfullname2 reports "".
         */
        public void setKfullname2(String kfullname2) {
            this.kfullname2 = kfullname2;
        }

        public String getOfullname() {
            return ofullname;
        }

        public void setOfullname(String ofullname) {
            this.ofullname = ofullname;
        }

        public String getTurnoutgxfullname() {
            return turnoutgxfullname;
        }

        public void setTurnoutgxfullname(String turnoutgxfullname) {
            this.turnoutgxfullname = turnoutgxfullname;
        }

        public String getGxfullname() {
            return gxfullname;
        }

        public void setGxfullname(String gxfullname) {
            this.gxfullname = gxfullname;
        }

        public String getWgfullname() {
            return wgfullname;
        }

        public void setWgfullname(String wgfullname) {
            this.wgfullname = wgfullname;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getWsfullname() {
            return wsfullname;
        }

        public void setWsfullname(String wsfullname) {
            this.wsfullname = wsfullname;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getMaker() {
            return maker;
        }

        public void setMaker(String maker) {
            this.maker = maker;
        }

        public String getDeadlinedate() {
            return deadlinedate;
        }

        public void setDeadlinedate(String deadlinedate) {
            this.deadlinedate = deadlinedate;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getBcfullname() {
            return bcfullname;
        }

        public void setBcfullname(String bcfullname) {
            this.bcfullname = bcfullname;
        }

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getReqefullname() {
            return reqefullname;
        }

        public void setReqefullname(String reqefullname) {
            this.reqefullname = reqefullname;
        }

        public String getBfullname() {
            return bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getAfullname() {
            return afullname;
        }

        public void setAfullname(String afullname) {
            this.afullname = afullname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getVchname() {
            return vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getEfullname() {
            return efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getVchtype() {
            return vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getBillstatus() {
            return billstatus;
        }

        public void setBillstatus(String billstatus) {
            this.billstatus = billstatus;
        }
    }


}
