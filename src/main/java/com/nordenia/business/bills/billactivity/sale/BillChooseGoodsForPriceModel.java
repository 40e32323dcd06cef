/*
 * A serializable holder for a list of detail entries, where each entry is a flat set of string
 * fields. Every getter replaces a null value with an empty one, so callers never receive null from
 * this model. The detail list and its entries are plain mutable beans with no validation.
 */
package com.nordenia.business.bills.billactivity.sale;

import java.io.Serializable;
import java.util.ArrayList;

public class BillChooseGoodsForPriceModel implements Serializable {


    /**
     * This can stay null until setDetail is called, and getDetail hides that from callers.
     */
    private ArrayList<DetailBean> detail;

    /**
     * When detail is null this returns a new empty list on every call and does not store it, so
     * items added to that list are lost. Call setDetail first if changes must be kept.
     */
    public ArrayList<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    /**
     * The reference is stored as given. Passing null makes later getDetail calls fall back to a
     * fresh empty list.
     */
    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Every field is a String, including ones such as price, discount, tax and the unit rates. Any
     * arithmetic on them needs the caller to parse the text first.
     */
    public static class DetailBean implements Serializable {

        private String typeid;
        private String discount;
        private String price;
        private String unit;
        private String unitname;
        private String unit1;
        private String unit2;
        private String unit3;
        private String unitrate1;
        private String unitrate2;
        private String tax;
        private String barcode;
        private String istaxprice;

        /**
         * Each getter here follows the same rule: a null field reads as "", so an unset value
         * cannot be told apart from one set to an empty string.
         */
        public String getTypeid() {
            return typeid == null ? "" : typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getDiscount() {
            return discount == null ? "" : discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitname() {
            return unitname == null ? "" : unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUnit1() {
            return unit1 == null ? "" : unit1;
        }

        public void setUnit1(String unit1) {
            this.unit1 = unit1;
        }

        public String getUnit2() {
            return unit2 == null ? "" : unit2;
        }

        public void setUnit2(String unit2) {
            this.unit2 = unit2;
        }

        public String getUnit3() {
            return unit3 == null ? "" : unit3;
        }

        public void setUnit3(String unit3) {
            this.unit3 = unit3;
        }

        public String getUnitrate1() {
            return unitrate1 == null ? "" : unitrate1;
        }

        public void setUnitrate1(String unitrate1) {
            this.unitrate1 = unitrate1;
        }

        public String getUnitrate2() {
            return unitrate2 == null ? "" : unitrate2;
        }

        public void setUnitrate2(String unitrate2) {
            this.unitrate2 = unitrate2;
        }

        public String getTax() {
            return tax == null ? "" : tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getBarcode() {
            return barcode == null ? "" : barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getIstaxprice() {
            return istaxprice == null ? "" : istaxprice;
        }

        public void setIstaxprice(String istaxprice) {
            this.istaxprice = istaxprice;
        }
    }
}
