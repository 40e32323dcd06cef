/*
 * Carries an expense list result: the advance and unreimbursed grand totals, a record count, and
 * DetailModel rows, one per bill, with amounts, reasons, status and code. Every getter, on the
 * outer class and on the rows, returns its field as stored, so each may be null. getDetail returns
 * null until a list is set. Amounts and the count are strings and must be parsed before any
 * arithmetic.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpenseListModel implements Serializable{

    private String totalsum;//总共预支的金额

    private String unusedtotalsum;//总共未报销的金额

    private ArrayList<DetailModel> detail;

    /**
     * Set independently of detail; nothing here keeps it equal to detail.size().
     */
    private String recordcount;

    public String getTotalsum() {
        return totalsum;
    }

    public void setTotalsum(String totalsum) {
        this.totalsum = totalsum;
    }

    public String getUnusedtotalsum() {
        return unusedtotalsum;
    }

    public void setUnusedtotalsum(String unusedtotalsum) {
        this.unusedtotalsum = unusedtotalsum;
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
     * Non-static inner class: every row references its enclosing ExpenseListModel, so
     * Java-serializing a row also serializes that outer object.
     */
    public class DetailModel implements Serializable{
        private String loanreason;
        private String billnumber;
        private String total;
        private String date;
        private String expensereason;
        /**
         * total and unusedtotal are independent strings. Nothing checks that unusedtotal is at
         * most total, or that the rows add up to unusedtotalsum.
         */
        private String unusedtotal;
        private String questreason;
        private String ofullname;
        private String billstatus;
        private String vchcode;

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

        public String getBillstatus() {
            return billstatus;
        }

        public void setBillstatus(String billstatus) {
            this.billstatus = billstatus;
        }

        public String getLoanreason() {
            return loanreason;
        }

        public void setLoanreason(String loanreason) {
            this.loanreason = loanreason;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getUnusedtotal() {
            return unusedtotal;
        }

        public void setUnusedtotal(String unusedtotal) {
            this.unusedtotal = unusedtotal;
        }

        public String getExpensereason() {
            return expensereason;
        }

        public void setExpensereason(String expensereason) {
            this.expensereason = expensereason;
        }

        public String getOfullname() {
            return ofullname;
        }

        public void setOfullname(String ofullname) {
            this.ofullname = ofullname;
        }
    }
}
