/*
 * Holds one page of the sales summary report as serializable text data. The detail list has
 * DetailBean rows, and each row has an id, names, a quantity, a total and two rates. The same row
 * shape serves every grouping the summary offers, so every column is a plain String and nothing is
 * computed here.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the sales summary report: one row per goods, customer, brand, department, warehouse or staff under detail.
 */
public class SalesSummary_Item implements Serializable {

    /**
     * Null until setDetail is called; readers must allow for both null and an empty list.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One summary row: its row number, id, name, display name, quantity, total ("***" when hidden), sale rate and gross profit rate.
     */
    public static class DetailBean implements Serializable {
        private String rownum;
        private String typeid;
        private String fullname;
        private String displayname;
        /**
         * qty and total are Strings, so the masked total fits beside numeric ones; any code that
         * parses total must expect non-numeric text there.
         */
        private String qty;
        private String total;
        /**
         * Both rates are kept as text, so this class applies no formatting and does no arithmetic
         * on them.
         */
        private String salerate;
        private String grossprofitrate;

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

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

        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSalerate() {
            return salerate;
        }

        public void setSalerate(String salerate) {
            this.salerate = salerate;
        }

        public String getGrossprofitrate() {
            return grossprofitrate;
        }

        public void setGrossprofitrate(String grossprofitrate) {
            this.grossprofitrate = grossprofitrate;
        }
    }
}
