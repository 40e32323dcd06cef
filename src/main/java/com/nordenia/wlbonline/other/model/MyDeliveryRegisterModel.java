/*
 * Wraps the list of bills registered for delivery, one DetailBean per bill, with plain accessors
 * and no logic. Both types are Serializable, and every bill field is a string.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;
import java.util.List;

/**
 * Bills registered for delivery, one per bill under detail.
 */
public class MyDeliveryRegisterModel implements Serializable {

    /**
     * Null until set; an empty page and an unset value are different cases for callers.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One bill: its number, customer or supplier, variety, quantity and delivery route.
     */
    public static class DetailBean implements Serializable {
        private String billnumber;
        private String bcfullname;
        private String variety;
        /**
         * The quantity is text, so sorting or summing rows needs parsing first.
         */
        private String qty;
        /**
         * The delivery route is stored as text, not as a route id or a RouteChooseModel.
         */
        private String deliveryroute;

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getBcfullname() {
            return bcfullname;
        }

        public void setBcfullname(String bcfullname) {
            this.bcfullname = bcfullname;
        }

        public String getVariety() {
            return variety;
        }

        public void setVariety(String variety) {
            this.variety = variety;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getDeliveryroute() {
            return deliveryroute;
        }

        public void setDeliveryroute(String deliveryroute) {
            this.deliveryroute = deliveryroute;
        }
    }
}
