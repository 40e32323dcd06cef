/*
 * Holds the result of a sales summary as a serializable bean: an overall quantity, an overall
 * total and a list of per-row details. Each getter turns a null field into an empty string, or an
 * empty list for the details, so callers can bind values to views without null checks. All amounts
 * are kept as strings exactly as set; nothing here parses, sums or formats them.
 */
package com.nordenia.business.statement.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesSummaryModel implements Serializable {
    private String qtyall;
    private String totalall;
    private ArrayList<DetailBean> detail;

    public String getQtyall() {
        return qtyall == null ? "" : qtyall;
    }

    public void setQtyall(String qtyall) {
        this.qtyall = qtyall;
    }

    public String getTotalall() {
        return totalall == null ? "" : totalall;
    }

    public void setTotalall(String totalall) {
        this.totalall = totalall;
    }

    /**
     * When no list has been set, a new empty list is returned on each call and is not stored, so
     * rows added to it are lost; use setDetail to keep rows.
     */
    public ArrayList<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One row of the summary. As in the outer class, every getter maps a null field to an empty
     * string. The underscore in tax_total is carried into its accessor names (getTax_total and
     * setTax_total).
     */
    public static class DetailBean implements Serializable {
        private String total;
        private String buyrate;
        private String typeid;
        private String fullname;
        private String displayname;
        private String qty;
        private String tax_total;
        private String salerate;
        private String grossprofitrate;

        public String getTotal() {
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getBuyrate() {
            return buyrate == null ? "" : buyrate;
        }

        public void setBuyrate(String buyrate) {
            this.buyrate = buyrate;
        }

        public String getTypeid() {
            return typeid == null ? "" : typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getFullname() {
            return fullname == null ? "" : fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getDisplayname() {
            return displayname == null ? "" : displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getQty() {
            return qty == null ? "" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getTax_total() {
            return tax_total == null ? "" : tax_total;
        }

        public void setTax_total(String tax_total) {
            this.tax_total = tax_total;
        }

        public String getSalerate() {
            return salerate == null ? "" : salerate;
        }

        public void setSalerate(String salerate) {
            this.salerate = salerate;
        }

        public String getGrossprofitrate() {
            return grossprofitrate == null ? "" : grossprofitrate;
        }

        public void setGrossprofitrate(String grossprofitrate) {
            this.grossprofitrate = grossprofitrate;
        }
    }
}
