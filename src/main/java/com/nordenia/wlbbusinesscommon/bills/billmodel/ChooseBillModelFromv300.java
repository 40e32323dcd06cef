/*
 * Holds a record count and a list of bill header rows. Each row carries the cfullname, efullname
 * and kfullname texts, date, bill number, arrival date, summary, voucher code and a checked flag.
 * All values are strings. recordcount and detail stay null until their setters run, and setDetail
 * keeps the given list itself, so changes made through getDetail reach the caller's list.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.util.ArrayList;

public class ChooseBillModelFromv300 {

    /**
     * recordcount : 550
     */

    private String recordcount;
    /**
     * No initializer, so getDetail returns null until setDetail is called; callers must check
     * before iterating.
     */
    private ArrayList<DetailBean> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One header row. Besides the private text fields it has a public checked flag, which
     * isChecked and setChecked also read and write, so both routes change the same value.
     */
    public static class DetailBean {

        /**
         * kfullname : 中心仓
         * date : 12/20
         * billnumber : XS20151220001
         * arrivedate : 12/20
         * summary :
         */

        /**
         * 是否选中
         */
        public boolean checked = false;

        /**
         * Every text field is null on a new row, and none of the accessors below applies a
         * default.
         */
        private String cfullname;
        private String efullname;
        private String kfullname;
        private String date;
        private String billnumber;
        private String arrivedate;
        private String summary;
        private String vchcode;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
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

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getArrivedate() {
            return arrivedate;
        }

        public void setArrivedate(String arrivedate) {
            this.arrivedate = arrivedate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getVchcode() { return vchcode; }

        public void setVchcode(String vchcode) { this.vchcode = vchcode; }
    }
}
