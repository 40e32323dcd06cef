/*
 * Holds one page of sale gift rows in the root's detail list, each row's six fields kept as
 * strings set from outside and returned unchanged. Root and rows implement Serializable, so
 * serializing the page also needs the list set into detail to be serializable.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the sale gift report: one row per goods under detail.
 */
public class SaleGift_Item implements Serializable {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One goods with its sold quantity and total and its gift quantity and cost.
     */
    public static class DetailBean implements Serializable {
        private String fullname;
        /**
         * Kept apart from fullname; either may be null without the other.
         */
        private String displayname;
        private String qty;
        private String total;
        /**
         * Gift quantity and cost sit beside qty and total with no link between them here: this
         * class neither adds giftqty to qty nor subtracts it, and giftcost is not derived from
         * total.
         */
        private String giftqty;
        private String giftcost;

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

        public String getGiftqty() {
            return giftqty;
        }

        public void setGiftqty(String giftqty) {
            this.giftqty = giftqty;
        }

        public String getGiftcost() {
            return giftcost;
        }

        public void setGiftcost(String giftcost) {
            this.giftcost = giftcost;
        }
    }
}
