package com.nordenia.business.Reimbursement.billsubsidiary.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The expense request bills a loan can be based on.
 */
public class QuestBillSelectModel implements Serializable {
    private String recordcount;
    private ArrayList<DetailMoel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailMoel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailMoel> detail) {
        this.detail = detail;
    }

    /**
     * One request bill: number, date, reason, employee and department.
     */
    public static class DetailMoel implements Serializable {
        private String vchcode;
        private String billnumber;
        private String date;
        private String questreason;
        private String etypeid;
        private String efullname;
        private String dtypeid;
        private String dfullname;

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getQuestreason() {
            return questreason;
        }

        public void setQuestreason(String questreason) {
            this.questreason = questreason;
        }

        public String getEtypeid() {
            return etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getEfullname() {
            return efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getDtypeid() {
            return dtypeid;
        }

        public void setDtypeid(String dtypeid) {
            this.dtypeid = dtypeid;
        }

        public String getDfullname() {
            return dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }
    }
}
