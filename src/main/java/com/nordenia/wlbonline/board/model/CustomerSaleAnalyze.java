package com.nordenia.wlbonline.board.model;

import java.util.List;

/**
 * Sale analysis answer of the board (customers, goods, brands, staff): the totals of the period and one row per item, in the server's field names.
 */
public class CustomerSaleAnalyze {

    private String saleqty;
    private String saletotal;
    private String payedtotalmoney;
    private List<DetailBean> detail;

    public String getSaleqty() {
        return saleqty;
    }

    public void setSaleqty(String saleqty) {
        this.saleqty = saleqty;
    }

    public String getSaletotal() {
        return saletotal;
    }

    public void setSaletotal(String saletotal) {
        this.saletotal = saletotal;
    }

    public String getPayedtotalmoney() {
        return payedtotalmoney;
    }

    public void setPayedtotalmoney(String payedtotalmoney) {
        this.payedtotalmoney = payedtotalmoney;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One ranked item: its name, quantity, amounts and, for goods, standard, type and unit.
     */
    public static class DetailBean {
        private String fullname;
        private String qty;
        private String total;
        private String value;
        private String payedtotal;
        private String standard;
        private String type;
        private String unit;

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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPayedtotal() {
            return payedtotal;
        }

        public void setPayedtotal(String payedtotal) {
            this.payedtotal = payedtotal;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
