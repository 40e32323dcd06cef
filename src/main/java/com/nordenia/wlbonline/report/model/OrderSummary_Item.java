/*
 * Carries a list of rows whose string fields cover naming, a row number, and order, send and
 * unsend groups, each group with a qty and a total. Values are stored and returned as given, with
 * no arithmetic. Nothing here checks that the quantities or totals agree, so any parsing or
 * validation belongs to the caller.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderSummary_Item {


    /**
     * Stays null until setDetail is called. getDetail hides this by returning a new empty list on
     * each call, which is not stored.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Each getter returns its field untouched, so unset fields read as null; for example,
     * getOrderqty() on a fresh row returns null.
     */
    public static class DetailBean implements Serializable {
        private String fullname;
        private String displayname;
        private String rownum;
        private String orderqty;
        private String ordertotal;
        private String sendqty;
        private String sendtotal;
        private String unsendqty;
        private String unsendtotal;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getOrderqty() {
            return orderqty;
        }

        public void setOrderqty(String orderqty) {
            this.orderqty = orderqty;
        }

        public String getOrdertotal() {
            return ordertotal;
        }

        public void setOrdertotal(String ordertotal) {
            this.ordertotal = ordertotal;
        }

        public String getSendqty() {
            return sendqty;
        }

        public void setSendqty(String sendqty) {
            this.sendqty = sendqty;
        }

        public String getSendtotal() {
            return sendtotal;
        }

        public void setSendtotal(String sendtotal) {
            this.sendtotal = sendtotal;
        }

        public String getUnsendqty() {
            return unsendqty;
        }

        public void setUnsendqty(String unsendqty) {
            this.unsendqty = unsendqty;
        }

        public String getUnsendtotal() {
            return unsendtotal;
        }

        public void setUnsendtotal(String unsendtotal) {
            this.unsendtotal = unsendtotal;
        }
    }
}
