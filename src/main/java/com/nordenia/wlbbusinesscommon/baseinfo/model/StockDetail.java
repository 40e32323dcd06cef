/*
 * Wraps a list of stock rows, each holding typeid, fullname, three quantities and hasstockpos, all
 * as raw strings with plain getters and setters. Unlike the other models here, nothing is
 * defaulted: every getter, getDetail included, returns null until its setter has been called. Both
 * classes are Serializable, so the list can be written out as a whole.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StockDetail implements Serializable{

    /**
     * Returned as the same reference that was set, with no copy and no empty-list default, so
     * callers must check for null before iterating.
     */
    private ArrayList<StockBean> detail;

    public ArrayList<StockBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<StockBean> detail) {
        this.detail = detail;
    }

    public static class StockBean implements Serializable {

        private String typeid;
        private String fullname;
        /**
         * qty, qtyother and qtyauxiliary are independent strings. Nothing here keeps them
         * consistent with each other or converts them to numbers.
         */
        private String qty;
        private String qtyother;
        private String qtyauxiliary;
        private String hasstockpos;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getQtyother() {
            return qtyother;
        }

        public void setQtyother(String qtyother) {
            this.qtyother = qtyother;
        }

        public String getQtyauxiliary() {
            return qtyauxiliary;
        }

        public void setQtyauxiliary(String qtyauxiliary) {
            this.qtyauxiliary = qtyauxiliary;
        }

        public String getHasstockpos() {
            return hasstockpos;
        }

        public void setHasstockpos(String hasstockpos) {
            this.hasstockpos = hasstockpos;
        }
    }
}
