/*
 * Holds one page of purchase summary rows: the root's detail list of DetailBean rows, each field a
 * string stored and returned as set. No row logic lives here: totals are not added up and rates
 * are not computed. Root and rows implement Serializable, which for the whole page also needs the
 * list set into detail to be serializable.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the purchase summary report: one row per goods, supplier, department, warehouse or staff under detail.
 */
public class BuySummary_Item implements Serializable {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One summary row: its row number, id, name, display name, quantity, total, purchase rate and total with tax ("***" when hidden).
     */
    public static class DetailBean implements Serializable {
        private String rownum;
        /**
         * Kept apart from fullname and displayname, so rows whose names are equal still carry
         * distinct ids when distinct ids are set.
         */
        private String typeid;
        private String fullname;
        private String displayname;
        private String qty;
        private String total;
        /**
         * Rate as text; it is not derived here from total or qty, so it holds only what was set.
         */
        private String buyrate;
        /**
         * May hold masking text instead of a number, so any parse of this field must check for
         * non-numeric text before converting.
         */
        private String tax_total;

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

        public String getBuyrate() {
            return buyrate;
        }

        public void setBuyrate(String buyrate) {
            this.buyrate = buyrate;
        }

        public String getTax_total() {
            return tax_total;
        }

        public void setTax_total(String tax_total) {
            this.tax_total = tax_total;
        }
    }
}
