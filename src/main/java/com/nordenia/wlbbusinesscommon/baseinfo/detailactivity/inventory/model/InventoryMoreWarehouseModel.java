/*
 * Serializable holder for a list response: a count string and a list of DetailModel rows with five
 * string fields, each with getters and setters and no parsing.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 多仓库存
 */
public class InventoryMoreWarehouseModel implements Serializable {

    /**
     * Text, not a number; null until set.
     */
    private String recordcount;
    /**
     * Null until set, not an empty list.
     */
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
     * Static nested, so rows serialize without an outer instance.
     */
    public static class DetailModel implements Serializable {

        private String kfullname;
        private String pfullname;
        /**
         * Quantities stay as text here. Any arithmetic needs parsing by the caller, which must
         * also handle null or non-numeric values.
         */
        private String qty;
        private String draftqty;
        private String warndown;

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getDraftqty() {
            return draftqty;
        }

        public void setDraftqty(String draftqty) {
            this.draftqty = draftqty;
        }

        public String getWarndown() {
            return warndown;
        }

        public void setWarndown(String warndown) {
            this.warndown = warndown;
        }

    }

}
