/*
 * Holds one page of bill-application choices: a record count plus a list of DetailMoel rows, each
 * carrying a voucher code, date, bill number, reason and two id and name pairs. Every DetailMoel
 * getter replaces null with a default, so callers get no null from a row. The outer model applies
 * no such defaults.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseBillApplyListModel implements Serializable {
    /**
     * Kept as a String, not a number; callers must parse it themselves.
     */
    private String recordcount;
    private ArrayList<DetailMoel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns the stored list as is, which is null when detail was never set.
     */
    public ArrayList<DetailMoel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailMoel> detail) {
        this.detail = detail;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing ChooseBillApplyListModel and is
     * serialized together with it.
     */
    public class DetailMoel implements Serializable{
        private String vchcode;
        private String date;
        private String billnumber;
        private String questreason;
        private String etypeid;
        private String efullname;
        private String dtypeid;
        private String dfullname;

        public String getVchcode() {
            // The only getter whose default is "0" rather than "", so a missing voucher code still
            // reads as a number string.
            return vchcode==null?"0":vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getDate() {
            // Null becomes "", so callers can call string methods without a null check.
            return date==null?"":date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBillnumber() {
            return billnumber==null?"":billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getQuestreason() {
            return questreason==null?"":questreason;
        }

        public void setQuestreason(String questreason) {
            this.questreason = questreason;
        }

        public String getEtypeid() {
            return etypeid==null?"":etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getEfullname() {
            return efullname==null?"":efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getDtypeid() {
            return dtypeid==null?"":dtypeid;
        }

        public void setDtypeid(String dtypeid) {
            this.dtypeid = dtypeid;
        }

        public String getDfullname() {
            return dfullname==null?"":dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }
    }
}
