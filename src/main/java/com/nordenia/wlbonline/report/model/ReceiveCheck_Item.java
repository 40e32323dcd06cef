/*
 * Holds one account balance result: summary balances kept as strings, plus a list of DetailBean
 * rows, each a voucher with its amounts and optional line quantities. Every String getter turns
 * null into a fixed default so views can bind without null checks, and getDetail turns a null list
 * into an empty one. The outer class and its rows are Serializable, so a whole result can go
 * through Java serialization when the runtime list is serializable too.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 应收账款核销
 */
public class ReceiveCheck_Item implements Serializable {
    /**
     * recordcount : 1
     * beginbalance : 0.00
     * endbalance : -161.55
     * currentgeneration : 0.00
     * alltotal : -161.55
     * unsettletotal : -161.55
     */

    private String recordcount;
    /**
     * Amounts stay as the text received, such as -161.55 in the sample. Parse them before doing
     * arithmetic.
     */
    private String beginbalance;
    private String endbalance;
    private String currentgeneration;
    private String alltotal;
    private String unsettletotal;
    private List<DetailBean> detail;

    public String getRecordcount() {
        return recordcount == null ? "" : recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public String getBeginbalance() {
        return beginbalance == null ? "" : beginbalance;
    }

    public void setBeginbalance(String beginbalance) {
        this.beginbalance = beginbalance;
    }

    /**
     * Like every String getter here, this returns "" for null, so an empty string means the value
     * was absent, not zero.
     */
    public String getEndbalance() {
        return endbalance == null ? "" : endbalance;
    }

    public void setEndbalance(String endbalance) {
        this.endbalance = endbalance;
    }

    public String getCurrentgeneration() {
        return currentgeneration == null ? "" : currentgeneration;
    }

    public void setCurrentgeneration(String currentgeneration) {
        this.currentgeneration = currentgeneration;
    }

    public String getAlltotal() {
        return alltotal == null ? "" : alltotal;
    }

    public void setAlltotal(String alltotal) {
        this.alltotal = alltotal;
    }

    public String getUnsettletotal() {
        return unsettletotal == null ? "" : unsettletotal;
    }

    public void setUnsettletotal(String unsettletotal) {
        this.unsettletotal = unsettletotal;
    }

    /**
     * When detail is null, a new empty ArrayList is returned on each call and is not stored. Items
     * added to it are lost, so call setDetail to keep a list.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One row per voucher. Accessors for amounts use mixed-case names such as setBillTotal, while
     * the stored fields stay lowercase, such as billtotal.
     */
    public static class DetailBean implements Serializable {
        /**
         * vchname : 销售
         * billnumber : XSTH001
         * date : 2017-11-29
         * billtotal : -10079.94
         * debttotal : 0.00
         * vchcode : 2302
         * vchtype : 0
         * wtypetotal : 10079.94
         * detailtype : 0
         * qty : 0
         * unit :
         * price :
         * total :
         */

        private String vchname;
        private String billnumber;
        private String date;
        private String billtotal;
        private String debttotal;
        private String vchcode;
        private String vchtype;
        private String wtypetotal;
        private String fullname;
        private String displayname;
        private String detailtype;
        private String qty;
        private String unit;
        private String price;
        private String total;

        public String getVchname() {
            return vchname == null ? "" : vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getBillnumber() {
            return billnumber == null ? "" : billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBillTotal() {
            return billtotal == null ? "" : billtotal;
        }

        public void setBillTotal(String billTotal) {
            this.billtotal = billTotal;
        }

        public String getDebtTotal() {
            return debttotal == null ? "" : debttotal;
        }

        public void setDebtTotal(String debtTotal) {
            this.debttotal = debtTotal;
        }

        public String getVchcode() {
            return vchcode == null ? "" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getVchtype() {
            return vchtype == null ? "" : vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getWtypeTotal() {
            return wtypetotal == null ? "" : wtypetotal;
        }

        public void setWtypeTotal(String wtypeTotal) {
            this.wtypetotal = wtypeTotal;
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

        /**
         * Unlike the other getters, qty and price default to "0" rather than "". A numeric parse
         * of an absent quantity or price therefore yields zero instead of throwing
         * NumberFormatException on empty text.
         */
        public String getQty() {
            return qty == null ? "0" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Same "0" default as getQty. total, unlike price, still defaults to "".
         */
        public String getPrice() {
            return price == null ? "0" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * The detailtype field is read and written through getDetailType and setDetailType. The
         * sample has detailtype 0 with unit, price and total empty.
         */
        public String getDetailType() {
            return detailtype == null ? "" : detailtype;
        }

        public void setDetailType(String detailType) {
            this.detailtype = detailType;
        }
    }
}
