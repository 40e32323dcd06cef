/*
 * Serializable holder for a list response: a count string and a list of DetailBean rows with five
 * string fields, each exposed by a getter and setter.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 库存分布返回
 */
public class StockDistributionModel implements Serializable {

    /**
     * Text, not a number; null until set.
     */
    private String recordcount;
    /**
     * Null until set, not an empty list.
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
     * Static nested, so rows can be used and serialized without an outer instance.
     */
    public static class DetailBean implements Serializable {

        private String kfullname;
        /**
         * qty and qtyother are both text; any sum or comparison needs parsing by the caller.
         */
        private String qty;
        private String qtyother;
        private String blockno;
        /**
         * Kept as text; no date parsing or format check is done here.
         */
        private String prodate;

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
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

        public String getBlockno() {
            return blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

    }

}
