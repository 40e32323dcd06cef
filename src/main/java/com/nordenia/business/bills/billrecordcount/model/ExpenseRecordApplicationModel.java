package com.nordenia.business.bills.billrecordcount.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The expense request bills of the expense records.
 */
public class ExpenseRecordApplicationModel implements Serializable {
    private String recordcount;
    private ArrayList<DetailModel> detail;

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
     * One request bill: number, date, reason and state.
     */
    public static class DetailModel implements Serializable {
        private String vchcode;
        private String billnumber;
        private String date;
        private String questreason;
        private String billstatus;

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

        public String getBillstatus() {
            return billstatus;
        }

        public void setBillstatus(String billstatus) {
            this.billstatus = billstatus;
        }
    }
}
