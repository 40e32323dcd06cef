/*
 * Holds one statement response as Gson fills it: the three period amounts shown in the header, a
 * record count, and the detail rows the list displays. Every value, amounts included, is kept as a
 * String and shown as received.
 */
package com.nordenia.business.main.customer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Field names must match the response's JSON keys, since Gson maps them by name without
 * annotations.
 */
public class ReceiveCheckModel  implements Serializable{
    private String currentgeneration;
    private String beginbalance;
    private String endbalance;
    private String recordcount;
    /**
     * Stays null when the response has no detail key, and is passed to the adapter as it is.
     */
    private ArrayList<DetailModel> detail;

    public String getCurrentgeneration() {
        return currentgeneration;
    }

    public void setCurrentgeneration(String currentgeneration) {
        this.currentgeneration = currentgeneration;
    }

    public String getBeginbalance() {
        return beginbalance;
    }

    public void setBeginbalance(String beginbalance) {
        this.beginbalance = beginbalance;
    }

    public String getEndbalance() {
        return endbalance;
    }

    public void setEndbalance(String endbalance) {
        this.endbalance = endbalance;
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
     * One statement row. date groups rows under a shared header, vchname picks the bill type to
     * open, vchcode identifies that bill, and atotal and dtotal fill the two amount columns. As a
     * non-static inner class, each instance is tied to an enclosing ReceiveCheckModel.
     */
    public class DetailModel implements Serializable {

        private String date;
        private String number;
        private String vchname;
        private String atotal;
        private String dtotal;
        private String vchcode;

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getVchname() {
            return vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAtotal() {
            return atotal;
        }

        public void setAtotal(String atotal) {
            this.atotal = atotal;
        }

        public String getDtotal() {
            return dtotal;
        }

        public void setDtotal(String dtotal) {
            this.dtotal = dtotal;
        }
    }
}
