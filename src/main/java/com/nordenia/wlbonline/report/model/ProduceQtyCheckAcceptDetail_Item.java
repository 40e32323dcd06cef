/*
 * Holds one page of production check-and-accept rows as a root detail list of DetailBean lines,
 * each with thirteen string fields stored and returned unchanged. The cost fields are independent
 * values: this class neither computes totalprice from qty and price nor total from the cost parts,
 * so any check that they add up must be done by the caller after parsing. Both classes implement
 * Serializable, which for the whole page also needs the list placed in detail to be serializable.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the production check and accept detail report: one row per bill line under detail.
 */
public class ProduceQtyCheckAcceptDetail_Item implements Serializable {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One bill line: row and bill number, goods name and property, detail type, quantity, price and total price, the labour, auxiliary, production and other costs and the total.
     */
    public static class DetailBean implements Serializable {
        private String rownum;
        /**
         * Nothing here groups rows by bill number or checks it for duplicates.
         */
        private String billnumber;
        private String fullname;
        private String prop;
        /**
         * Free text kept as given; no set of allowed values is checked here, so code that branches
         * on it must handle unexpected or null text.
         */
        private String detailtype;
        private String qty;
        /**
         * No field here is derived from another: setting qty to "2" and price to "3" leaves
         * totalprice null until its own setter runs, and does not make it "6".
         */
        private String price;
        private String totalprice;
        private String peopleprice;
        private String assistantprice;
        private String produceprice;
        private String otherprice;
        /**
         * Not summed here from totalprice and the four cost fields; it holds only what was set,
         * and is null until then.
         */
        private String total;

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getProp() {
            return prop;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }

        public String getDetailtype() {
            return detailtype;
        }

        public void setDetailtype(String detailtype) {
            this.detailtype = detailtype;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getPeopleprice() {
            return peopleprice;
        }

        public void setPeopleprice(String peopleprice) {
            this.peopleprice = peopleprice;
        }

        public String getAssistantprice() {
            return assistantprice;
        }

        public void setAssistantprice(String assistantprice) {
            this.assistantprice = assistantprice;
        }

        public String getProduceprice() {
            return produceprice;
        }

        public void setProduceprice(String produceprice) {
            this.produceprice = produceprice;
        }

        public String getOtherprice() {
            return otherprice;
        }

        public void setOtherprice(String otherprice) {
            this.otherprice = otherprice;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
