/*
 * Serializable page of historical prices: a string record count plus DetailBean rows, each holding
 * a date, a bill name, a client name, a price, a discount and a discounted price. Every value is
 * stored as the string it was set to, with no parsing, so callers convert numbers themselves and
 * get null for fields never set.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 历史价格
 */
public class HistoryPrice implements Serializable {

    /**
     * Kept as a string; nothing here ties it to detail.size().
     */
    private String recordcount;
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
     * Declared static, so an instance serializes without an enclosing HistoryPrice.
     */
    public static class DetailBean implements Serializable {

        private String date;
        private String vchname;
        private String cfullname;
        private String price;
        private String discount;
        private String discountprice;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getVchname() {
            return vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(String discountprice) {
            this.discountprice = discountprice;
        }

    }

}
